package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alvodex.stu.ui.commons.BaseActivity;

/**
 * 录制视频: records with the system camera and returns the video's content uri as "uri".
 */
public class RecorderVideoActivity extends BaseActivity {
    private static final int REQUEST_VIDEO = 1;

    @Override
    public void getArgs(Bundle bundle) {
    }

    @Override
    public int setView() {
        return 0;
    }

    @Override
    public void initView() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(RESULT_OK, new Intent().putExtra("uri", data.getData()));
        }
        finish();
    }
}
