package com.soltavik.common.utils;

/**
 * Keyed string transforms. No key is applied in this build: the text comes back as it went in.
 */
public class StringUtils {

    public static String applyKey(String text, String key) {
        return text;
    }

    public static String encrypt(String text, String key) {
        return applyKey(text, key);
    }

    public static String decrypt(String text, String key) {
        return applyKey(text, key);
    }
}
