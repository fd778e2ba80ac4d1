/*
 * A step holds its activity weakly and the worker handed over by attach; run does the step's work,
 * and the step ends by calling next on that worker.
 */
package com.h24.common.launch.task;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 启动流程中的一步。run 在主线程执行，完成后调用 getWorker().next() 交给下一步
 */
public abstract class LaunchTask {

    /**
     * Weak, so a waiting task does not keep a finished activity alive; getActivity returns null
     * before attach or once the activity is collected.
     */
    private WeakReference<Activity> activity;
    private Worker worker;

    public abstract void run();

    /**
     * Called by the chain before run.
     */
    public void attach(Activity activity, Worker worker) {
        this.activity = new WeakReference<>(activity);
        this.worker = worker;
    }

    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }

    public Worker getWorker() {
        return worker;
    }

    public interface Worker {
        /**
         * 执行下一步
         */
        void next();
    }
}
