/*
 * Shows the second_activity layout and, 3000 ms after onCreate, runs a SecondActivityFinishTask
 * built with this activity, posted through a Handler on the creating thread's looper.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import android.support.annotation.Nullable;

import com.alvodex.stu.R;

import app.ui.callback.SecondActivityFinishTask;

public class SecondActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.second_activity);
        new Handler().postDelayed(new SecondActivityFinishTask(this), 3000);
    }
}
