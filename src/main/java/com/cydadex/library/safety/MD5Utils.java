/*
 * Hashes text to an MD5 hex string and treats null as the empty string.
 */
package com.cydadex.library.safety;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5Utils {
    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String toMD5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            // %032x restores the leading zeros that BigInteger drops, and signum 1 keeps the
            // digest positive.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
