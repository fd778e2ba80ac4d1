/*
 * Activity base that relays its own lifecycle events to registered LifecycleCallback objects. Each
 * override calls super first, then copies the registered callbacks into a reusable list and
 * invokes that copy. Callbacks therefore run after the superclass chain's handling and before any
 * code a subclass places after its own super call. Both lists are created lazily, and no dispatch
 * happens until the first callback is added.
 */
package com.h24.common.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 将 Activity 的生命周期事件（onActivityResult onCreate onSaveInstanceState onStop
 * onResume onPause onStart onDestroy）分发给注册的回调
 */
public abstract class LifecycleActivity extends ToolBarActivity {

    /**
     * A synchronized list, so each add, each remove and the bulk copy into the dispatch list lock
     * the same object. Duplicates are allowed, so a callback added twice is called twice per
     * event.
     */
    private List<LifecycleCallback> lifecycleCallbacks;
    // 分发时使用的回调副本
    private List<LifecycleCallback> dispatchCopy;

    /**
     * Creates the dispatch list on first use and keeps it for every later event.
     */
    private void ensureDispatchList() {
        if (dispatchCopy == null) {
            synchronized (LifecycleActivity.class) {
                if (dispatchCopy == null) {
                    dispatchCopy = new ArrayList<>();
                }
            }
        }
    }

    /**
     * The registration list is created on the first add, so until then every lifecycle dispatch is
     * skipped.
     */
    private void ensureCallbackList() {
        if (lifecycleCallbacks == null) {
            synchronized (LifecycleActivity.class) {
                if (lifecycleCallbacks == null) {
                    lifecycleCallbacks = Collections.synchronizedList(new ArrayList<>());
                }
            }
        }
    }

    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            // Iterating a copy lets a callback add or remove callbacks during the event without
            // disturbing the loop. A callback added at that point is not called until the next
            // event.
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback innerListener : dispatchCopy) {
                innerListener.onActivityResult(this, requestCode, resultCode, data);
            }
            // Clearing after the loop drops the references, so the dispatch list does not hold
            // callbacks between events.
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback innerListener : dispatchCopy) {
                // A callback registered after this point misses this onCreate and first receives
                // onStart; an example is one added in a subclass's onCreate after its super call.
                innerListener.onCreate(this, savedInstanceState);
            }
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback listener : dispatchCopy) {
                listener.onDestroy(this);
            }
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback listener : dispatchCopy) {
                listener.onPause(this);
            }
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback listener : dispatchCopy) {
                listener.onResume(this);
            }
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback listener : dispatchCopy) {
                // Every callback gets the same outState in registration order, so a later callback
                // overwrites an earlier one's entry under the same key.
                listener.onSaveInstanceState(this, outState);
            }
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback listener : dispatchCopy) {
                listener.onStart(this);
            }
            dispatchCopy.clear();
        }
    }

    @Override
    @CallSuper
    protected void onStop() {
        super.onStop();
        if (lifecycleCallbacks != null) {
            ensureDispatchList();
            dispatchCopy.clear();
            dispatchCopy.addAll(lifecycleCallbacks);

            for (LifecycleCallback listener : dispatchCopy) {
                listener.onStop(this);
            }
            dispatchCopy.clear();
        }
    }

    public void addLifecycleCallback(LifecycleCallback callback) {
        // Null is ignored, and the list is created here on demand.
        if (callback != null) {
            ensureCallbackList();
            lifecycleCallbacks.add(callback);
        }
    }

    public void removeLifecycleCallback(LifecycleCallback callback) {
        if (lifecycleCallbacks != null) {
            // Removes a single occurrence. Removing a callback that was never added, or calling
            // this before any add, does nothing.
            lifecycleCallbacks.remove(callback);
        }
    }

    /**
     * Each method receives the dispatching activity, so one callback object can serve several
     * activities.
     */
    public interface LifecycleCallback {

        void onActivityResult(LifecycleActivity activity, int requestCode, int resultCode,
                              Intent data);

        void onCreate(LifecycleActivity activity, Bundle savedInstanceState);

        void onPause(LifecycleActivity activity);

        void onStop(LifecycleActivity activity);

        void onDestroy(LifecycleActivity activity);

        void onResume(LifecycleActivity activity);

        void onSaveInstanceState(LifecycleActivity activity, Bundle outState);

        void onStart(LifecycleActivity activity);
    }

    /**
     * Empty implementations of all eight events; extend it and override only the ones needed.
     */
    public static class LifecycleCallbackAdapter implements LifecycleCallback {

        @Override
        public void onActivityResult(LifecycleActivity activity, int requestCode, int resultCode,
                                     Intent data) {
        }

        @Override
        public void onCreate(LifecycleActivity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onPause(LifecycleActivity activity) {
        }

        @Override
        public void onStop(LifecycleActivity activity) {
        }

        @Override
        public void onDestroy(LifecycleActivity activity) {
        }

        @Override
        public void onResume(LifecycleActivity activity) {
        }

        @Override
        public void onSaveInstanceState(LifecycleActivity activity, Bundle outState) {
        }

        @Override
        public void onStart(LifecycleActivity activity) {
        }
    }
}
