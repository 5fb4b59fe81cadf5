// Stand-in for TourGuide (tourguide.tourguide, worker8): shows a tooltip (and optional overlay) beside a view until cleanUp.
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TourGuide {
    public enum Technique { CLICK, HORIZONTAL_LEFT, HORIZONTAL_RIGHT, VERTICAL_UPWARD, VERTICAL_DOWNWARD }

    public enum MotionType { ALLOW_ALL, CLICK_ONLY, SWIPE_ONLY }

    private final Activity mActivity;
    public Technique mTechnique;
    public MotionType mMotionType = MotionType.ALLOW_ALL;
    public ToolTip mToolTip;
    public Overlay mOverlay;
    private FrameLayout mFrame;

    private TourGuide(Activity activity) {
        mActivity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    public TourGuide with(Technique technique) {
        mTechnique = technique;
        return this;
    }

    public TourGuide motionType(MotionType motionType) {
        mMotionType = motionType;
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        mToolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        mOverlay = overlay;
        return this;
    }

    public TourGuide playOn(View target) {
        ViewGroup root = (ViewGroup) mActivity.getWindow().getDecorView();
        mFrame = new FrameLayout(mActivity);
        if (mOverlay != null) {
            mFrame.setBackgroundColor(mOverlay.mBackgroundColor);
        }
        if (mMotionType != MotionType.ALLOW_ALL || mOverlay != null) {
            mFrame.setClickable(true);
        }
        if (mToolTip != null) {
            TextView tip = new TextView(mActivity);
            tip.setText(mToolTip.mTitle.isEmpty() ? mToolTip.mDescription : mToolTip.mTitle + "\n" + mToolTip.mDescription);
            tip.setTextColor(Color.WHITE);
            tip.setBackgroundColor(Color.parseColor("#e64a19"));
            int pad = (int) (8 * mActivity.getResources().getDisplayMetrics().density);
            tip.setPadding(pad, pad, pad, pad);
            tip.setOnClickListener(mToolTip.mOnClickListener);
            int[] loc = new int[2];
            target.getLocationInWindow(loc);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = loc[0];
            params.topMargin = (mToolTip.mGravity & Gravity.TOP) == Gravity.TOP ? Math.max(0, loc[1] - 3 * pad) : loc[1] + target.getHeight();
            mFrame.addView(tip, params);
        }
        root.addView(mFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void cleanUp() {
        if (mFrame != null && mFrame.getParent() != null) {
            ((ViewGroup) mFrame.getParent()).removeView(mFrame);
        }
        mFrame = null;
    }
}
