/*
 * Activity whose layout id, lifecycle hooks and two static helpers do nothing except return 0.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import com.alvodex.stu.ui.commons.BaseCountDataActivity;

import app.di.component.AppComponent;

public class RemoteCourseActivity extends BaseCountDataActivity {
    @Override
    public int setView() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle data) {

    }

    @Override
    public void setListener() {

    }

    /**
     * Both static helpers return 0 whatever the state.
     */
    public static int trackAbortCourse(){
        return 0;
    }

    public static int loadDayLimit(){
        return 0;
    }
}
