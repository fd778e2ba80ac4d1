/*
 * Keeps one process-wide list of listeners and calls each one with a (type, value) pair when
 * notifyChanged runs. Callers register and remove themselves on the shared instance. The calls run
 * synchronously on the caller's thread, in the order the listeners were added.
 */
package com.h24.me.listener;

import java.util.ArrayList;

/**
 * 通知状态变化的分发器
 */
public class ChangeDispatcher {

    /**
     * 监听者需要实现的接口
     */
    public static interface OnChangeListener {
        public void onChanged(int type, int value);
    }

    /**
     * 单例模式
     */
    private static ChangeDispatcher instance = new ChangeDispatcher();

    /**
     * 监听者集合
     */
    private ArrayList<OnChangeListener> listeners = new ArrayList<OnChangeListener>();

    /**
     * 私有构造函数
     */
    private ChangeDispatcher() {
    };

    /**
     * 获得实例对象
     *
     * @return
     */
    public static ChangeDispatcher getInstance() {

        return instance;
    }

    /**
     * 添加监听
     *
     * @param onChangeListener
     */
    public void addListener(OnChangeListener onChangeListener) {
        // Duplicates are not filtered, so adding the same listener twice makes it receive each
        // notification twice.
        listeners.add(onChangeListener);
    }

    /**
     * 通知状态改变
     */
    public void notifyChanged(int type, int value) {

        if (listeners == null || listeners.size() == 0) {
            return;
        }

        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) != null) {
                listeners.get(i).onChanged(type, value);

            }
        }
    }

    /**
     * 移除监听器
     *
     * @param onChangeListener
     */
    public void removeListener(OnChangeListener onChangeListener) {

        // Only the first matching entry is removed, so one of two duplicate registrations stays.
        listeners.remove(onChangeListener);
    }
}
