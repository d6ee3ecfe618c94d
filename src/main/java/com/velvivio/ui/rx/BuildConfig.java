package com.velvivio.ui.rx;

@SuppressWarnings("ALL")
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velvivio.ui.rx";
  public static final String BUILD_TYPE = "release";
}
