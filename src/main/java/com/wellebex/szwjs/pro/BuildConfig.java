package com.wellebex.szwjs.pro;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.wellebex.szwjs.pro";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.4.0";
  public static final int VERSION_CODE = 4040;
}
