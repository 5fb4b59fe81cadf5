package com.alvodex.stu.utils.tools;

import com.alvodex.stu.CommApplication;

import cn.selvonia.commons.tools.VersionU;

public class VersionHelper {

    public static String getVersionName() { return VersionU.getVersionInfo(CommApplication.getAppContext()); }
}
