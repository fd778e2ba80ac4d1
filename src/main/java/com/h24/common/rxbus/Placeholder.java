/*
 * Declares an empty public class with no fields or methods.
 */
package com.h24.common.rxbus;

public class Placeholder {}
