/*
 * Base application that stores itself in the static instance field and then runs the subclass
 * hooks in a fixed order: initConfig, then initComponents, then initLibraries.
 */
package com.alvodex.stu;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public abstract class CommApplication extends MultiDexApplication {
    public static CommApplication instance;

    /**
     * instance is null until onCreate runs, so a call made earlier throws NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initConfig();
        initComponents();
        initLibraries();
    }

    public abstract void initLibraries();

    public abstract void initConfig();

    public abstract void initComponents();
}
