package app.shared.core.overlay;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class GuideOverlay {

    public enum GuideTrigger { CLICK }

    public enum GuideMode { ALLOW_ALL }

    public final Activity activity;
    public GuideTrigger trigger;
    public GuideBuilder guide;
    public GuideMode mode;
    public GuideCallback callback;
    public PopupWindow popup;

    public GuideOverlay(Activity activity) {
        this.activity = activity;
    }

    public static GuideOverlay create(Activity activity) {
        return new GuideOverlay(activity);
    }

    public GuideOverlay trigger(GuideTrigger trigger) {
        this.trigger = trigger;
        return this;
    }

    public GuideOverlay guide(GuideBuilder guide) {
        this.guide = guide;
        return this;
    }

    public GuideOverlay mode(GuideMode mode) {
        this.mode = mode;
        return this;
    }

    public GuideOverlay callback(GuideCallback callback) {
        this.callback = callback;
        return this;
    }

    public GuideOverlay show(View target) {
        TextView tip = new TextView(activity);
        tip.setText(guide == null ? null : guide.text);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xCC000000);
        tip.setPadding(24, 16, 24, 16);
        if (guide != null && guide.onNextClickListener != null) {
            tip.setOnClickListener(guide.onNextClickListener);
        }
        popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if ((guide != null ? guide.gravity : Gravity.BOTTOM) == Gravity.BOTTOM) {
            popup.showAsDropDown(target);
        } else {
            int[] loc = new int[2];
            target.getLocationOnScreen(loc);
            popup.showAtLocation(target, Gravity.NO_GRAVITY, loc[0], loc[1]);
        }
        return this;
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
