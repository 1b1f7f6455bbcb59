package com.quavalia.digangchedriver.system.util;

/**
 * 对话框按钮的回调：which 为按下的按钮（BUTTON_CONFIRM 或 BUTTON_CANCEL），data 为附带内容
 */
public interface DialogClickListener {

    void onClick(CustomDialog dialog, int which, Object data);
}
