// Stand-in for yanzhenjie AndPermission's PermissionActivity: an invisible screen that asks for the permissions.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PermissionActivity extends Activity {
    private static AndPermission.Request pending;

    static void request(Context context, String[] permissions, AndPermission.Request request) {
        pending = request;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permissions", permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermission.Request request = pending;
        pending = null;
        finish();
        if (request != null) {
            request.finish();
        }
    }
}
