/*
 * Empty interface with no methods, usable only as a type marker.
 */
package com.drabetro.qjwb.common.listener;

public interface MarkerListener {
}
