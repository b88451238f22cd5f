package com.welveria.basketworldcup2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
