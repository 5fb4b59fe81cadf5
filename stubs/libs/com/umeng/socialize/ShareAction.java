// Stand-in for Umeng share ShareAction: no share client is here, so a share is recorded (what would be shared),
// starts and is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** What was shared, as "PLATFORM title url" for a web link or "PLATFORM image". */
    public static final List<String> SHARED = Collections.synchronizedList(new ArrayList<>());
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private String media = "";

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = "image";
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web.getTitle() + " " + web.getUrl();
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        SHARED.add(platform + " " + media);
        if (listener != null) {
            listener.onStart(platform);
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(platform));
        }
    }
}
