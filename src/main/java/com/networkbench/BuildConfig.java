package com.networkbench;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String libraryPackageName = "com.networkbench";
    public static final boolean logEnabled = true;
    public static final boolean crashReportEnabled = false;
    public static final String versionName = "2.17.4.20";
}
