/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters.
 */
package com.cyvonex.timeplan.util;

import java.security.MessageDigest;

public class MD5Utils {

    private static final String[] hexDigIts = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 生成hash数
     */
    public static String MD5Encode(String data, String charset) {
        String re_md5 = null;
        try {
            re_md5 = new String(data);
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // A null or empty charset uses the platform default encoding. An unknown charset or
            // null data goes to the catch and returns null.
            if (charset == null || "".equals(charset)) {
                re_md5 = byteArrayToHexString(messageDigest.digest(re_md5.getBytes()));
            } else {
                re_md5 = byteArrayToHexString(messageDigest.digest(re_md5.getBytes(charset)));
            }
        } catch (Exception exception) {
            re_md5 = null;
        }
        return re_md5;
    }


    public static String byteArrayToHexString(byte[] byteArray) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            stringBuffer.append(byteToHexString(byteArray[i]));
        }
        return stringBuffer.toString();
    }

    public static String byteToHexString(byte b) {
        int n = b;
        // Moves negative bytes into 0..255 so both digits index the table; for example, byte -1
        // becomes 255, which splits into 15 and 15 and gives "ff".
        if (n < 0) {
            n += 256;
        }
        int i = n / 16;
        int j = n % 16;
        return hexDigIts[i] + hexDigIts[j];
    }

}
