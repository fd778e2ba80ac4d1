/*
 * Holds one menu entry's index, a count and a text label in public fields set by the constructor.
 */
package com.h24.me.bean;

public class MenuItemBean {

    public MenuItemBean(int index, int count, String label) {
        this.index = index;
        this.count = count;
        this.label = label;
    }

    public int index;
    public int count;
    public String label;
}
