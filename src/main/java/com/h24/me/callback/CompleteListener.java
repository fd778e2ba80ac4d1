/*
 * A callback with one method, called with no arguments when work completes.
 */
package com.h24.me.callback;

public interface CompleteListener {

    /**
     * 完成回调
     *
     */
    void onComplete();
}
