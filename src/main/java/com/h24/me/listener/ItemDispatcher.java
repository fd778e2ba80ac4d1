/*
 * A single shared instance forwards an item change, given as an id and a position, to every
 * non-null listener in the order they were added. Listeners are added and removed on the instance
 * returned by getInstance.
 */
package com.h24.me.listener;

import java.util.ArrayList;

/**
 * 通知item状态变化的分发器
 */
public class ItemDispatcher {

    /**
     * 需要监听的类实现的接口
     */
    public static interface OnItemChangeListener {
        public void onItemChanged(int id, int position);
    }

    /**
     * 单例模式
     */
    private static ItemDispatcher instance = new ItemDispatcher();

    /**
     * 监听者集合
     */
    private ArrayList<OnItemChangeListener> listeners = new ArrayList<OnItemChangeListener>();

    /**
     * 私有构造函数
     */
    private ItemDispatcher() {
    };

    /**
     * 获得实例对象
     *
     * @return
     */
    public static ItemDispatcher getInstance() {

        return instance;
    }

    /**
     * 添加监听
     *
     * @param onChangeListener
     */
    public void addListener(OnItemChangeListener onChangeListener) {
        // The same listener can be added more than once and is then called once per registration.
        listeners.add(onChangeListener);
    }

    /**
     * 通知状态改变
     *
     * @param id
     * @param position
     */
    public void notifyChanged(int id, int position) {

        if (listeners == null || listeners.size() == 0) {
            return;
        }

        //遍历通知监听者
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) != null) {
                // Listeners run synchronously inside this loop, so notifyChanged returns only
                // after each one has handled the change.
                listeners.get(i).onItemChanged(id, position);

            }
        }
    }

    /**
     * 移除监听器
     *
     * @param onChangeListener
     */
    public void removeListener(OnItemChangeListener onChangeListener) {

        listeners.remove(onChangeListener);
    }
}
