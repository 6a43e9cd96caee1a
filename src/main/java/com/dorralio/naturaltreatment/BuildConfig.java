package com.dorralio.naturaltreatment;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
