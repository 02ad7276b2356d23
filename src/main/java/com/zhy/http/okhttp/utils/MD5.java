/*
 * Two ways to turn input into a lowercase hexadecimal MD5 string. getMessageDigest hashes a byte
 * array through a fixed nibble lookup table; getMd5 hashes a String's bytes in the platform
 * default charset and pads each byte to two digits.
 */
package com.zhy.http.okhttp.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private MD5() {
    }

    public static final String getMessageDigest(byte[] buffer) {
        char hex[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(buffer);
            byte[] digest = md.digest();// 16个byte字节数组
            int length = digest.length;
            char strDigest[] = new char[2 * length];
            int k = 0;
            for (int i = 0; i < length; i++) {
                byte b = digest[i];
                // b is sign-extended to int before the shift, so the mask keeps only the high
                // nibble. For byte 0xA5 (-91) this picks 'a', and the next line picks '5', giving
                // "a5".
                strDigest[k++] = hex[b >>> 4 & 0xf];
                strDigest[k++] = hex[b & 0xf];
            }
            return new String(strDigest);// 32个16进制字节字符
        } catch (Exception e) {
            // Any exception, such as a null buffer, yields null instead of a string.
            return null;
        }
    }


    public static String getMd5(String plainText) {
        StringBuilder builder = new StringBuilder();
        try {      // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("md5");
            //对字符串进行加密

            //把这些字节数组分别取出来，放到一个字符串中
            for (byte b : md.digest(plainText.getBytes())) {
                //取得每个字节数组的低8位的值
                String hex = Integer.toHexString(b & 0xff);
                //如果是一位，那么在前面补0
                if (hex.length() == 1) {
                    // Padding keeps every byte at two characters: 0x0f gives "f" and becomes "0f",
                    // so the result is always 32 characters.
                    hex = "0" + hex;
                }
                //添加到字符串中
                builder.append(hex);
            }
            LogUtils.d("MD5---" + builder.toString());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Only NoSuchAlgorithmException is caught. In that case the builder is still empty and an
        // empty string is returned; a null plainText throws instead.
        return builder.toString();
    }


}
