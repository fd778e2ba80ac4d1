/*
 * Pairs a data value with an int position; the constructor sets both, the setters replace them,
 * and neither null nor range is checked.
 */
package com.h24.common.holder;

public class ValueHolder<Data> {

    private Data data;
    private int position;

    public ValueHolder(Data data, int position) {
        this.data = data;
        this.position = position;
    }

    public Data getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
