package com.elnoro.mds;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.elnoro.mds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.63.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.elnoro.mds";
  public static final String MDS_VERSION = "1.63.0";
  public static final String MDS_COMMIT = "31cd48c";
}
