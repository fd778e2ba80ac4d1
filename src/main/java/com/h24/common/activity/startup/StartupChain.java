/*
 * A contract for collecting launch tasks with addTask and then beginning them with start.
 */
package com.h24.common.activity.startup;

import com.h24.common.launch.task.LaunchTask;

/**
 * 启动流程：按加入顺序逐个执行任务
 */
public interface StartupChain {

    void addTask(LaunchTask task);

    void start();
}
