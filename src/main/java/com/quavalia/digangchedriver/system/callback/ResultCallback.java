/*
 * Generic callback that hands back one untyped result object.
 */
package com.quavalia.digangchedriver.system.callback;

public interface ResultCallback {
    void result(Object object);
}
