package com.norvivel.schoolmanagerteacher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norvivel.schoolmanagerteacher";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 246;
  public static final String VERSION_NAME = "26.09.24";
}
