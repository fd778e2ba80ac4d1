package com.obribex.player;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  @Deprecated
  public static final String APPLICATION_ID = "com.obribex.player";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 100;

  public static final String VERSION_NAME = "1.0.2.h24";

  public static final String LIBRARY_PACKAGE_NAME = "com.obribex.player";
}
