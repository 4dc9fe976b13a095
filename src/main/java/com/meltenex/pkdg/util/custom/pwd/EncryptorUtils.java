/*
 * Turns a password into the lowercase hex MD5 of its UTF-8 bytes: 16 digest bytes give 32
 * characters. A null input throws NullPointerException.
 */
package com.meltenex.pkdg.util.custom.pwd;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * <pre>
 *     desc   : 密码加密，服务端保存并比较同一形式
 * </pre>
 */
public class EncryptorUtils {

    /**
     * 密码加密：UTF-8 字节的 MD5，小写十六进制
     */
    public static String zgPwd(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 每个 Java 平台都必须提供 MD5
            throw new IllegalStateException(e);
        }
    }
}
