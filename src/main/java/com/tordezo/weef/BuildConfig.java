package com.tordezo.weef;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tordezo.weef";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Xiaomi";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.2.1";
  public static final String BASE_URL = "http://api.dubbing.example/";
  public static final String H5_URL = "http://h5.dubbing.example/";
  public static final String RESOURCE_URL = "http://resources-test.dubbing.example/";
}
