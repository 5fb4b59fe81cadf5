/*
 * Activity that finishes itself inside onCreate, so starting it shows no screen of its own and
 * returns at once.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * 空跳转Activity，创建后立刻finish自己
 */

public class EmptyActivity extends AppCompatActivity {
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}
