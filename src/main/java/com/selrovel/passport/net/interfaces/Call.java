package com.selrovel.passport.net.interfaces;

/**
 * One request, sent once.
 */
public interface Call {
    void enqueue(Callback callback);
}
