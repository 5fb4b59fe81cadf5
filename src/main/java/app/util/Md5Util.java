package app.util;

import cn.selvonia.commons.tools.MD5;

public class Md5Util {
    /**
     * Returns the code from GetMD5Code converted to upper case.
     */
    public static String md5Upper(String str) {
        return MD5.GetMD5Code(str).toUpperCase();
    }
}
