package com.drabetro.qjwb.domain;

import java.io.Serializable;

/**
 * 横向专栏列表中的一个专栏。列表只被整体传递，不读取其中字段
 */
public class HoriColumnList implements Serializable {
}
