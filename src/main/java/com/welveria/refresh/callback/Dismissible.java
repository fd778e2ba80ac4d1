package com.welveria.refresh.callback;

/**
 * Single-method contract, so implementers can be written as a lambda.
 */
public interface Dismissible {
    public void dismiss();
}
