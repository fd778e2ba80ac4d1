/*
 * Serializable wrapper that carries a list of ActiveDate spans.
 */
package com.h24.detail.bean;

import java.io.Serializable;
import java.util.List;

public class ActiveDateWrap implements Serializable{
	public List<ActiveDate> dateList;
}
