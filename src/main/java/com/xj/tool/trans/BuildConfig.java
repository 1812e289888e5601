package com.xj.tool.trans;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xj.tool.trans";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
  public static final int VERSION_CODE = 1020;
  public static final String VERSION_NAME = "2.1.7";
}
