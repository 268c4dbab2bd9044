package mx.evrirel.audimexico;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mx.evrirel.audimexico";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 208;
  public static final String VERSION_NAME = "1.18.3";
  public static final String bs = "aHR0cHM6Ly84MTc0Njc0MjQzMjAtYW1hcC1kYnMtcHJvZC1hcHAtZmlsZXMuczMuY2EtY2VudHJhbC0xLmFtYXpvbmF3cy5jb20v";
}
