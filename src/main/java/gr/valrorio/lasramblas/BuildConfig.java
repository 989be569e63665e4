package gr.valrorio.lasramblas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "gr.valrorio.lasramblas";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "13.0";
  public static final int VERSION_CODE = 13;
}
