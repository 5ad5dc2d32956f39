package com.obdarel;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obdarel";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2159;
  public static final String VERSION_NAME = "3.0.22";
}
