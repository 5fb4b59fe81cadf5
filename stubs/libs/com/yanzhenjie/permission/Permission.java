// Stand-in for yanzhenjie AndPermission's Permission: permission names, groups and their display text.
package com.yanzhenjie.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Permission {
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    public static final class Group {
        public static final String[] CAMERA = new String[]{Manifest.permission.CAMERA};
        public static final String[] STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static List<String> transformText(Context context, List<String> permissions) {
        List<String> textList = new ArrayList<>();
        for (String permission : permissions) {
            String text;
            if (Manifest.permission.CAMERA.equals(permission)) {
                text = "相机";
            } else if (RECORD_AUDIO.equals(permission)) {
                text = "麦克风";
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                text = "存储空间";
            } else {
                text = permission;
            }
            if (!textList.contains(text)) {
                textList.add(text);
            }
        }
        return textList;
    }
}
