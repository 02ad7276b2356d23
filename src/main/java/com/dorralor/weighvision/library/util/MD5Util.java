/*
 * Two ways to turn a string into a 32-character lowercase hex MD5 digest of its default-charset
 * bytes: encryptPassword maps each nibble through an uppercase table and lowercases the result,
 * while encode2 pads Integer.toHexString output to two digits per byte.
 */
package com.dorralor.weighvision.library.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * 功能: MD5加密
 */
public class MD5Util {
    private static char[] hexDigits =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    'A', 'B', 'C', 'D', 'E', 'F'};

    public static String encryptPassword(String inStr) {
        // Null or empty input returns an empty string without hashing, whereas encode2 hashes an
        // empty string.
        if (TextUtils.isEmpty(inStr)) {
            return "";
        }
        try {
            byte[] byteArray = inStr.getBytes();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteArray);
            byte[] md5Bytes = md5.digest();
            int j = md5Bytes.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md5Bytes[i];
                // The byte is sign-extended to int, so the mask after the shift keeps only the
                // high nibble: 0xAB (-85) becomes 0xFFFFFFAB, >>> 4 gives 0x0FFFFFFA, and & 0xf
                // gives 10, which is 'A'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            // The table is uppercase, so lowercasing here makes the output match encode2 for the
            // same non-empty input.
            return new String(str).toLowerCase();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * MD5加密
     */
    public static String encode2(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            // A null input throws NullPointerException here, and it is not caught. The algorithm
            // name "md5" works because MessageDigest lookups ignore case.
            byte[] digest = messageDigest.digest(input.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                //获取低八位有效值,进制转换
                String temp = Integer.toHexString(b & 0xff);
                // Bytes below 16 give a single digit, e.g. b & 0xff = 5 gives "5", so a leading
                // zero keeps two digits per byte, while 255 gives "ff" unchanged.
                if (temp.length() == 1) {
                    result.append("0" + temp);
                } else {
                    result.append(temp);
                }
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, after the stack trace is printed.
        return "";
    }

}
