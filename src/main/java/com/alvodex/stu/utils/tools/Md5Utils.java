package com.alvodex.stu.utils.tools;

import org.apache.commons.codec.digest.DigestUtils;

public class Md5Utils {

    public static String md5(String text) { return text == null ? "" : DigestUtils.md5Hex(text); }
}
