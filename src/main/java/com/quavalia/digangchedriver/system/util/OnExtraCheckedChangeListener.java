package com.quavalia.digangchedriver.system.util;

import android.widget.RadioGroup;

/**
 * Tab 切换后的额外回调，index 为被选中按钮在 RadioGroup 中的位置
 */
public interface OnExtraCheckedChangeListener {
    void OnRgsExtraCheckedChanged(RadioGroup group, int checkedId, int index);
}
