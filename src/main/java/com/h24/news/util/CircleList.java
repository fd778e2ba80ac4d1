/*
 * A list that hands out its elements round-robin through next(), wrapping from the last element
 * back to the first.
 */
package com.h24.news.util;

import java.util.ArrayList;

public class CircleList<T> extends ArrayList<T> {


    private int currentIndex = -1;

    /**
     * The first call returns element 0; on an empty list get(0) throws IndexOutOfBoundsException.
     */
    public T next() {
        currentIndex++;
        if (currentIndex == this.size()) {
            currentIndex = 0;
        }
        return get(currentIndex);
    }
}
