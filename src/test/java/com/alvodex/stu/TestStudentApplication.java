package com.alvodex.stu;

import java.io.File;

/** Robolectric's host gives no native library folder; the real StudentApplication starts with an empty one. */
public class TestStudentApplication extends StudentApplication {
    @Override
    public void onCreate() {
        File lib = new File(getFilesDir(), "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getPath();
        super.onCreate();
    }
}
