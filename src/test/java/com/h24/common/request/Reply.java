package com.h24.common.request;

import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.start.Screens;

import network.callback.DetailedCallback;

/**
 * What a request answered, for tests. Use an anonymous subclass (new Reply<Bean>() {}) so that the response
 * handler can read the bean type from it, as it does from the app's callbacks.
 */
public abstract class Reply<T> implements DetailedCallback<T> {
    public T data;
    public String message;
    public int code;
    public boolean cancelled;
    public volatile boolean done;

    @Override
    public void onSuccess(T data) {
        this.data = data;
        done = true;
    }

    @Override
    public void onError(String message, int code) {
        this.message = message;
        this.code = code;
        done = true;
    }

    @Override
    public void onCancel() {
        cancelled = true;
        done = true;
    }

    /** Lets the main thread and the network run until the answer came (at most ten seconds). */
    public Reply<T> await() {
        for (int t = 0; t < 10000 && !done; t += 100) {
            Screens.idle(100);
        }
        assertTrue("no answer", done);
        return this;
    }

    /** The data of a successful answer; fails on an error or a cancel. */
    public T ok() {
        await();
        assertTrue("error " + code + " " + message + (cancelled ? " cancelled" : ""), code == 0 && !cancelled);
        return data;
    }
}
