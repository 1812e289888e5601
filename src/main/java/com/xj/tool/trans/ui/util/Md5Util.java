/*
 * Produces a lowercase 32-character hex MD5 of a string's bytes in the platform default charset,
 * by two routes. md5 returns "" for null or empty input or when MD5 is unavailable. getMD5 hashes
 * null as the empty string and wraps any failure in a RuntimeException, using fillMD5 to restore
 * the leading zeros.
 */
package com.xj.tool.trans.ui.util;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class Md5Util {

    private Md5Util() {
    }

    /**
     * 使用md5的算法进行加密,返回加密串,失败时返回空串
     */
    public static String md5(String plaintext) {
        if (TextUtils.isEmpty(plaintext)) {
            return "";
        }

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        byte[] digest = md.digest(plaintext.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // b & 0xFF maps the signed byte to 0..255, so byte -1 becomes "ff". A value such as
            // 0x0a gives "a" and is padded to "0a".
            String shaHex = Integer.toHexString(b & 0xFF);
            if (shaHex.length() == 1) {
                shaHex = "0" + shaHex;
            }
            sb.append(shaHex);
        }

        return sb.toString();
    }

    public static String getMD5(String password) {
        try {
            if (password == null) {
                password = "";
            }

            MessageDigest digest = MessageDigest.getInstance("MD5");

            digest.update(password.getBytes());
            // Signum 1 reads the digest as positive. toString(16) drops leading zeros, so a digest
            // starting 0x00 0x1f yields 30 characters that begin "1f".
            return fillMD5(new BigInteger(1, digest.digest()).toString(16));
        } catch (Exception e) {
            throw new RuntimeException("MD5加密错误:" + e.getMessage(), e);
        }
    }

    public static String fillMD5(String md5) {
        if (md5 == null) {
            md5 = "";
        }

        // Prepends "0" one step at a time until the length is 32, so a 30-character input makes
        // two more calls.
        return md5.length() == 32 ? md5 : fillMD5("0" + md5);
    }

}
