/*
 * Handles the buttons of the avatar popup on the personal info screen. The popup is dismissed
 * first, and the clicked view then picks the source. The camera path requests the camera
 * permission group and, once it is granted, starts an image capture with request code 1 that
 * writes to a file-provider URI. The gallery path starts an image picker with request code 0.
 * cropType is set to 1 or 0 before either request starts.
 */
package app.ui.callback;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.PersonInfoActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import app.util.EventTracker;

import java.io.File;

import kotlin.collections.CollectionsKt;

public class PersonInfoPhotoClickListener implements View.OnClickListener {
    public final PersonInfoActivity activity;

    public PersonInfoPhotoClickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.avatarPopup.dismiss();
        switch (view.getId()) {
            case R.id.photograph:
                activity.cropType = 1;
                // On denial, the permission names are joined into a readable list. A permanent
                // denial is logged differently from a one-time denial, and either way the user is
                // told which permissions to grant.
                AndPermission.with(activity).permission(Permission.Group.CAMERA).onDenied(permissions -> {
                    // joins the permission names as "[a, b, ...]"
                    String text = CollectionsKt.joinToString(Permission.transformText(activity.context, permissions), ", ", "[", "]", -1, "...", null);
                    if (AndPermission.hasAlwaysDeniedPermission(activity.activity, permissions)) {
                        EventTracker.reportDebug("永久禁止了" + text + "权限");
                    } else {
                        EventTracker.reportDebug("拒绝了" + text + "权限");
                    }
                    activity.onTip("请授予" + text + "权限");
                }).onGranted(permissions -> {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Gives the app that receives the capture intent read access to the content
                    // URI passed as the output.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The URI is stored on the activity before the capture starts. The authority
                    // string has to match a file provider the app declares, or getUriForFile
                    // throws.
                    activity.cameraUri = (FileProvider.getUriForFile(activity.context, "com.alvodex.stu.provider",
                            new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "avatar.jpg")));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
                    activity.startActivityForResult(intent, 1);
                }).start();
                break;
            case R.id.local_picture:
                activity.cropType = 0;
                // Picks from the shared external image collection and accepts any image MIME type.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent, 0);
                break;
            case R.id.cancel_popupwindow:
                // The popup was already dismissed at the top of onClick, so this case only repeats
                // that.
                activity.avatarPopup.dismiss();
                break;
        }
    }
}
