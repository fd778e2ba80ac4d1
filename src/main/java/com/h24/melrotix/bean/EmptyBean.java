/*
 * Carries no data: no fields, only an empty public no-argument constructor.
 */
package com.h24.melrotix.bean;

public class EmptyBean {
    public EmptyBean() {
    }
}
