package com.h24.common.activity.startup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.h24.common.launch.task.LaunchTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the tasks one after another on the main thread: each task moves the chain on by calling
 * next on its worker.
 */
public class StartupChainBuilder implements StartupChain {

    private final Activity activity;
    private final List<LaunchTask> tasks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index = -1;

    public StartupChainBuilder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void addTask(LaunchTask task) {
        if (task != null) {
            tasks.add(task);
        }
    }

    @Override
    public void start() {
        if (index < 0) {
            runNext();
        }
    }

    private void runNext() {
        index++;
        if (index >= tasks.size()) {
            return;
        }
        LaunchTask task = tasks.get(index);
        task.attach(activity, new StepWorker(index));
        task.run();
    }

    /**
     * A task's worker moves the chain on once; later calls of the same worker are ignored.
     */
    private class StepWorker implements LaunchTask.Worker {
        private final int step;
        private boolean done;

        StepWorker(int step) {
            this.step = step;
        }

        @Override
        public void next() {
            if (done || step != index) {
                return;
            }
            done = true;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runNext();
            } else {
                handler.post(StartupChainBuilder.this::runNext);
            }
        }
    }
}
