package com.taldeno.drawingclient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.taldeno.drawingclient.odyssey";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "odyssey";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.7.1";
  public static final Boolean DEBUG_MODE = false;
  public static final String APP_VENDOR = "ODYSSEY";
  public static final String SERVER_URL = "http://localhost:8089/";
}
