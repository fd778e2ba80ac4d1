/*
 * Static, lazily created stack of Activity objects: push creates it on first use and ignores null,
 * remove does nothing before then, and getStack returns null until the first non-null push.
 */
package com.obribex.uimode;

import android.app.Activity;

import java.util.Stack;

final class ActivityStack {

    private static Stack<Activity> stack;

    private static void ensureStack() {
        synchronized (ActivityStack.class) {
            if (stack == null) {
                stack = new Stack<>();
            }
        }
    }

    public static Stack<Activity> getStack() {
        return stack;
    }

    public static void push(Activity activity) {
        if (activity == null) {
            return;
        }
        if (stack == null) {
            ensureStack();
        }
        stack.push(activity);
    }

    public static void remove(Activity activity) {
        if (stack != null && activity != null) {
            stack.remove(activity);
        }
    }
}
