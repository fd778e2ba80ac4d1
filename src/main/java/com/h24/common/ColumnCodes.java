/*
 * String column codes; ARTICLE_COLUMN serves as the analytics object type when a reply header
 * opens a draft.
 */
package com.h24.common;

public class ColumnCodes {
    public static final String CODE_C90 = "C90";
    public static final String CODE_C11 = "C11";
    public static final String CODE_C21 = "C21";
    public static final String CODE_C31 = "C31";
    public static final String CODE_C41 = "C41";
    public static final String CODE_C61 = "C61";
    public static final String ARTICLE_COLUMN = "C01";
}
