package com.alvodex.stu;

import android.os.Environment;
import android.provider.Settings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;

import app.database.WordsDbManager;
import cn.selvonia.commons.tools.PreferenceU;

/** Robolectric's host gives no native library folder; the real StudentApplication starts with an empty one. */
public class TestStudentApplication extends StudentApplication {
    @Override
    public void onCreate() {
        File lib = new File(getFilesDir(), "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getPath();
        // the app's singletons outlive each test's application: give this one its own preferences and word database
        WordsDbManager.reset();
        try {
            Field prefs = PreferenceU.class.getDeclaredField("instance");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a device always has an ANDROID_ID (DeviceId reads it); Robolectric has none
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e0a4b37");
        // a device's shared storage is mounted and has room (Robolectric's has none); the download screens check it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        super.onCreate();
    }

    /** Fresco's native code (libimagepipeline.so) is a device's: on this host its pipeline, set up again, runs on Java memory. */
    @Override
    public void initLibraries() {
        super.initLibraries();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
