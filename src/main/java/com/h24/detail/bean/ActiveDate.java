/*
 * Holds one time span as two public long values, start and end.
 */
package com.h24.detail.bean;

import java.io.Serializable;

public class ActiveDate implements Serializable{
	
	public long startTime;
	public long endTime;
	
}
