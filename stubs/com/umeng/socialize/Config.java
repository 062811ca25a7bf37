package com.umeng.socialize;

/**
 * Stand-in for Umeng's Config: not the real service; holds the redirect address it is given.
 */
public class Config {
    public static String REDIRECT_URL = "";
}
