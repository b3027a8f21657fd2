/*
 * The NO_WRAP flag omits the line breaks that the DEFAULT flags insert after every 76 output
 * characters.
 */
package org.cocos2dx.javascript.util;

public class Base64 {
    /** Standard Base64 on one line, so that it fits in a single-quoted JavaScript literal. */
    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
