/*
 * Success overlay for a scan-and-redeem exchange, added into an activity's content view through
 * one shared static instance. init attaches the layout or reuses an already attached copy. It
 * wires a background tap to dismiss and a share tap to the listener. show fades the overlay in;
 * dismiss fades it out and detaches it. Because the instance is shared, its views and activity
 * refer to whichever activity called init last.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 扫码兑换成功界面
 */
public class ScanExchangeDialog {
    public View dialogView;
    public ViewGroup rootView;
    public ImageView successImage;

    public ShareListener listener;

    public BaseActivity activity;

    public void show() {
        dialogView.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 first, so the fade-in always starts from transparent, even after an
        // earlier fade-out.
        dialogView.setAlpha(0);
        dialogView.bringToFront();
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            dialogView.setAlpha(value);
        });
        anim.start();
    }

    /**
     * One instance serves the whole process, and every caller shares its views and listener.
     */
    public static ScanExchangeDialog INSTANCE = new ScanExchangeDialog();

    public static ScanExchangeDialog getInstance() {
        return INSTANCE;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }


    public void init(BaseActivity activity) {
        this.activity = activity;
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflated detached, then added only when no dialog background id is already in the root;
        // otherwise the attached copy is reused, so a second init on the same activity adds no second copy.
        View attachedBg = rootView.findViewById(R.id.view_scan_exange_bg);
        if (attachedBg == null) {
            dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_scan_exange, rootView, false);
            dialogView.setVisibility(View.GONE);
            rootView.addView(dialogView);
        } else {
            // Climbs from the found background to the root's direct child, so dialogView holds the
            // whole layout.
            while (attachedBg.getParent() != rootView) {
                attachedBg = (View) attachedBg.getParent();
            }
            dialogView = attachedBg;
        }
        initView();
    }

    public boolean isAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.findViewById(R.id.view_scan_exange_bg) != null;
    }

    public void setSuccessImage() {
        successImage.setImageURI(Uri.parse("res://com.alvodex.stu/" + R.drawable.img_scan_exange_success));
    }

    private void initView() {
        View vBg = dialogView.findViewById(R.id.view_scan_exange_bg);
        successImage = ((ImageView) dialogView.findViewById(R.id.iv_scan_exange_success));
        View share = dialogView.findViewById(R.id.tv_share);
        //点击空白处消失
        RxView.clicks(vBg).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // A tap on the background dismisses; repeated taps within 500 ms are dropped.
                    dismiss();
                }, (Action1<Throwable>) Logger::reportThrowable);
        //分享
        RxView.clicks(share).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Share taps do nothing when no listener is set.
                    if (listener != null) {
                        listener.onShare();
                    }
                }, (Action1<Throwable>) Logger::reportThrowable);
    }

    public void dismiss() {
        // Nothing happens if the background is no longer under the root, for example after a
        // finished dismiss.
        if (!isAttached()) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(1f, 0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            dialogView.setAlpha(value);
        });
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The layout is detached at the end, so isAttached turns false and the next init
                // inflates a new copy.
                ViewParent viewParent = dialogView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(dialogView);
                }
            }
        });
    }

    public interface ShareListener {
        void onShare();
    }
}
