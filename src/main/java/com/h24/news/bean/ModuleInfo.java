package com.h24.news.bean;

import java.io.Serializable;

/**
 * A module of a channel page, held by ModuleInfoWrapper. Nothing reads a field of it.
 */
public class ModuleInfo implements Serializable {
}
