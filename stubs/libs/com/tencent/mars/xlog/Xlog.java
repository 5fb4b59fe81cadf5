// Stand-in for Tencent Mars xlog's Xlog: the native log writer (not here).
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
}
