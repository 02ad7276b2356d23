package com.dorralor.weighvision.library;

/**
 * Build flags of the library module. The app ships as a release build, so DEBUG is off: logs are
 * silent and the HTTP log shows headers only.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
