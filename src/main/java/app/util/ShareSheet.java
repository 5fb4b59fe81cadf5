/*
 * Bottom share sheet layered over an activity's content view. attach must come first: it inflates
 * the layout hidden, replaces any earlier sheet, and wires the background tap to close and the
 * four platform items to the ShareListener. show then fades the background in and slides the panel
 * up from below the screen. hide or a background tap run the reverse animation, after which
 * SheetHideListener removes the view and passes the shared flag to the SheetVisibilityCallback. A
 * sheet closed this way must be attached again before it can be shown.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.TimeUnit;

public class ShareSheet {

    /**
     * The activity's android.R.id.content container; set by attach and kept after the sheet is
     * removed, so isAttached can still query it.
     */
    public ViewGroup contentView;

    public BaseActivity activity;

    public View sheetView;

    public View background;

    public View sheetPanel;

    public ShareListener shareListener;

    public RelativeLayout weixinItem;
    public RelativeLayout weixinCircleItem;
    public RelativeLayout qzoneItem;
    public RelativeLayout qqItem;

    public SheetVisibilityCallback callback;

    /**
     * Set when a platform item is tapped while a ShareListener is present; reset by attach and
     * passed to the callback after the close animation.
     */
    public boolean shared;

    /**
     * Static accessors let SheetHideListener read this state when the close animation ends.
     */
    public static View getSheetView(ShareSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getContentView(ShareSheet sheet) {
        return sheet.contentView;
    }

    public static SheetVisibilityCallback getCallback(ShareSheet sheet) {
        return sheet.callback;
    }

    public static boolean isShared(ShareSheet sheet) {
        return sheet.shared;
    }

    public static ShareSheet create() {
        return new ShareSheet();
    }


    /**
     * Inflates a new sheet on every call and adds it in place of any sheet the content view
     * already holds. shared is reset to false for the new session.
     */
    public void attach(BaseActivity activity) {
        this.activity = activity;
        shared = false;
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        sheetView = LayoutInflater.from(activity).inflate(R.layout.dialog_sheet_share, contentView, false);
        sheetView.setVisibility(View.GONE);
        // Checks the same view_sheet_bg_share id that isAttached looks for; a sheet already
        // holding it is replaced.
        View oldSheet = contentView.findViewById(R.id.view_sheet_bg_share);
        // findViewById may return a nested view, so the loop climbs to the ancestor that is a
        // direct child of contentView, which is what removeView needs.
        while (oldSheet != null && oldSheet.getParent() != contentView) {
            oldSheet = (View) oldSheet.getParent();
        }
        if (oldSheet != null) {
            contentView.removeView(oldSheet);
        }
        // Added only after the old sheet is removed, so the lookup above can never find and remove
        // this new instance.
        contentView.addView(sheetView);

        background = sheetView.findViewById(R.id.view_sheet_bg_share);
        sheetPanel = sheetView.findViewById(R.id.ll_sheet);

        // throttleFirst drops taps for 500 ms after one is handled, which covers the whole 300 ms
        // close animation, so repeated taps do not start it again.
        RxView.clicks(background)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    animateClose(background, sheetPanel);
                }, Logger::reportThrowable);

        weixinCircleItem = (RelativeLayout) sheetView.findViewById(R.id.rl_share_weixin_circle);
        weixinItem = (RelativeLayout) sheetView.findViewById(R.id.rl_share_weixin);
        qzoneItem = (RelativeLayout) sheetView.findViewById(R.id.fl_share_qzone);
        qqItem = (RelativeLayout) sheetView.findViewById(R.id.rl_share_qq);

        // The listener field is read at tap time, so setShareListener may be called before or
        // after attach; with no listener a tap does nothing and shared stays false.
        weixinCircleItem.setOnClickListener(view -> {
            if (shareListener != null) {
                shareListener.onWeixinCircleShare();
                shared = true;
            }
        });
        weixinItem.setOnClickListener(view -> {
            if (shareListener != null) {
                shareListener.onWeixinShare();
                shared = true;
            }
        });
        qzoneItem.setOnClickListener(view -> {
            if (shareListener != null) {
                shareListener.onQzoneShare();
                shared = true;
            }
        });
        qqItem.setOnClickListener(view -> {
            if (shareListener != null) {
                shareListener.onQqShare();
                shared = true;
            }
        });
    }

    public boolean isAttached() {
        if (contentView == null) {
            return false;
        }
        return contentView.findViewById(R.id.view_sheet_bg_share) != null;
    }

    /**
     * Requires attach first: activity, sheetView, background and sheetPanel are all set there.
     */
    public void show() {

        activity.playSoundResource(16);

        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();

        // Places the panel a full screen height lower before the first frame, so it does not flash
        // at its layout position.
        sheetPanel.setTranslationY(StudentApplication.getScreenHeight());

        // The background fade and the panel slide run together for 300 ms with deceleration.
        ValueAnimator alpha = ValueAnimator.ofFloat(0, 1);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(valueAnimator -> {
            float cur = (float) valueAnimator.getAnimatedValue();
            background.setAlpha(cur);
        });
        alpha.start();

        ValueAnimator translationY = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        translationY.setInterpolator(new DecelerateInterpolator());
        translationY.setDuration(300);
        translationY.addUpdateListener(valueAnimator -> {
            float cur = (float) valueAnimator.getAnimatedValue();
            sheetPanel.setTranslationY(cur);
        });
        translationY.start();
    }

    /**
     * Does nothing when called before attach, while the views are still null.
     */
    public void hide() {
        if (background != null && sheetPanel != null) {
            animateClose(background, sheetPanel);
        }
    }

    public void setCallback(SheetVisibilityCallback callback) {
        this.callback = callback;
    }

    /**
     * Reverse of show: fades the background to 0 and slides the panel down by the screen height.
     */
    private void animateClose(View background, View sheetPanel) {
        ValueAnimator alpha = ValueAnimator.ofFloat(1, 0);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(valueAnimator -> {
            float cur = (float) valueAnimator.getAnimatedValue();
            background.setAlpha(cur);
        });
        alpha.start();

        ValueAnimator translationY = ValueAnimator.ofFloat(0, StudentApplication.getScreenHeight());
        translationY.setInterpolator(new DecelerateInterpolator());
        translationY.setDuration(300);
        translationY.addUpdateListener(valueAnimator -> {
            float cur = (float) valueAnimator.getAnimatedValue();
            sheetPanel.setTranslationY(cur);
        });
        translationY.start();
        // Adding the end listener right after start is still in time, since the animation ends on
        // a later frame; it removes the view and notifies the callback.
        translationY.addListener(new SheetHideListener(this));
    }

    /**
     * 设置分享的平台
     *
     * @param medias 目前支持[WEIXIN, WEIXIN_CIRCLE, QQ, QZONE]
     */
    public void setVisibleMedia(SHARE_MEDIA... medias) {
        // All four items are hidden first, so only the listed media show; an empty call hides
        // every item and unlisted media values are ignored. Needs attach first.
        weixinItem.setVisibility(View.GONE);
        qzoneItem.setVisibility(View.GONE);
        qqItem.setVisibility(View.GONE);
        weixinCircleItem.setVisibility(View.GONE);

        for (SHARE_MEDIA media : medias) {
            if (media.equals(SHARE_MEDIA.WEIXIN)) {
                weixinItem.setVisibility(View.VISIBLE);
            } else if (media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                weixinCircleItem.setVisibility(View.VISIBLE);
            } else if (media.equals(SHARE_MEDIA.QQ)) {
                qqItem.setVisibility(View.VISIBLE);
            } else if (media.equals(SHARE_MEDIA.QZONE)) {
                qzoneItem.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }


    /**
     * Receives whether a platform was tapped, once the sheet has slid out and been removed.
     */
    public static interface SheetVisibilityCallback {
        void onVisibilityChanged(boolean shared);
    }

    public static interface ShareListener {
        void onWeixinShare();

        void onWeixinCircleShare();

        void onQqShare();

        void onQzoneShare();
    }

    /**
     * No-op implementations, so callers override only the platforms they handle.
     */
    public static class ShareListenerAdapter implements ShareListener {

        @Override
        public void onWeixinShare() {
        }

        @Override
        public void onWeixinCircleShare() {
        }

        @Override
        public void onQqShare() {
        }

        @Override
        public void onQzoneShare() {
        }
    }

}
