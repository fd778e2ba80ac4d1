/*
 * A mutable holder for four ints, set by the constructor and open to change through public fields.
 */
package com.h24.common.bean;

public class IntQuad {
    public int first;
    public int second;
    public int third;
    public int fourth;

    public IntQuad(int first, int second, int third,int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
