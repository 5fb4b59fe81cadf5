package app.util;

import cn.selvonia.commons.tools.MD5;

public class Md5Util {
    /**
     * Returns the code from GetMD5Code converted to upper case.
     */
    public static String md5Upper(String str) {
        return MD5.GetMD5Code(str).toUpperCase();
    }

    /** Base64 (no line breaks) of the given digest bytes, as sent in a Content-MD5 header. */
    public static String md5Base64(byte[] digest) {
        return android.util.Base64.encodeToString(digest, android.util.Base64.NO_WRAP);
    }
}
