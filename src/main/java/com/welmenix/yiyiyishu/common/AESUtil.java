/*
 * Turns text into Base64 ciphertext with AES and a fixed 16-byte key, and turns it back. Both
 * sides use UTF-8 and NO_WRAP Base64, so the output has no line breaks. On any failure, such as
 * bad Base64, bad padding or a null argument, both methods return null instead of throwing.
 */
package com.welmenix.yiyiyishu.common;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（与农场 App 之间传递登录信息）：AES/ECB/PKCS5Padding，密文为 Base64
 */
public class AESUtil {

    //App 的设置：与农场 App 约定的密钥（16 位）
    private static final String KEY = "welmenix2018yyys";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 加密
     */
    public static String encode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A 16-byte key selects AES-128. A key of any other byte length would make init throw,
            // and the method would return null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            // Padding rounds up to whole 16-byte blocks. A 5-byte input gives 16 bytes, which is
            // 24 Base64 characters; a 16-byte input gives 32 bytes.
            byte[] result = cipher.doFinal(content.getBytes(UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密
     */
    public static String decode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
            // Undoes encode in reverse order: Base64 first, then decryption. Text encrypted under
            // a different key will usually fail the padding check and give null.
            byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(result, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
