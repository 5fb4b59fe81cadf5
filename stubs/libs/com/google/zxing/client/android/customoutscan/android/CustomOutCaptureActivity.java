// Stand-in for the yzq zxing scanner's capture screen: there is no camera here, so it closes with no code read.
package com.google.zxing.client.android.customoutscan.android;

import android.app.Activity;
import android.os.Bundle;

public class CustomOutCaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
