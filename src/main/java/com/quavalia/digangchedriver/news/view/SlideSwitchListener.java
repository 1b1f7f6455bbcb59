/*
 * Callbacks for a switch reaching its open or closed state.
 */
package com.quavalia.digangchedriver.news.view;

public interface SlideSwitchListener {

    void open();// 打开

    void close();// 关闭
}
