package com.raldetro.web3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.raldetro.web3";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.1.0";
}
