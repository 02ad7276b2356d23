package com.dorralor.weighvision;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorralor.weighvision";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_COUNTRY = "CHINA";
  public static final String VERSION_NAME = "1.1.8";
  public static final int VERSION_CODE = 18;
}
