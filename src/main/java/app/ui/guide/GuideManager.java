/*
 * Shows guide bubbles: a full-screen popup covers the window and a GuideTextView is placed beside
 * an anchor view, positioned by a mode constant. showWithListener checks GuidePrefs for the step's
 * key, reads the anchor's size and screen position in a task posted to the anchor, computes the
 * bubble's top-left margin, and then records the key as shown. A sequence runs through showNext
 * and showSequence over parallel arrays indexed by currentIndex. Each dismissal goes through
 * GuideDismissListener, which advances the index and shows the next step; once the index passes
 * the end, it is reset to 0.
 */
package app.ui.guide;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.views.guide.GuideTextView;

import java.lang.reflect.Field;

public class GuideManager {
    /**
     * Cached on the first show call and reused afterwards; a value of 0 means it has not been read
     * yet.
     */
    public static int screenHeight;
    public static int screenWidth;
    public static GuideManager instance = null;
    /**
     * Step of the running sequence; one index is shared by this instance, so two sequences started
     * together would advance the same counter.
     */
    public int currentIndex;

    /**
     * Bubble placement relative to the anchor; any value not handled in the switch falls to the
     * default branch, which puts the bubble at the left edge.
     */
    public static final int MODE_RIGHT = 0;
    public static final int MODE_ABOVE = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_BELOW = 3;
    public static final int MODE_BELOW_CENTER = 4;
    public static final int MODE_ABOVE_CENTER = 5;
    public static final int MODE_LEFT_CENTER = 6;
    public static final int MODE_RIGHT_CENTER = 7;
    public static final int MODE_CENTER_OVERLAP = 8;
    /**
     * Ignores the anchor's position: the bubble is centred horizontally on the cached screen width
     * and placed a third of the way down the screen.
     */
    public static final int MODE_CENTER = 101;

    /**
     * Called by GuideDismissListener; to start at the first step, currentIndex must be 0, and
     * spannables, modes and guideKeys must be at least as long as anchorViews, since all are read
     * at currentIndex.
     */
    public static void showNext(GuideManager manager, Activity activity, View[] anchorViews,
                                Spannable[] spannables, int[] modes, String[] guideKeys) {
        manager.showSequence(activity, anchorViews, spannables, modes, guideKeys);
    }

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static GuideManager getInstance() {
        if (instance == null) {
            synchronized (GuideManager.class) {
                if (instance == null) {
                    instance = new GuideManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows a bubble with no key, so the preference check and the record of being shown are both
     * skipped.
     */
    public void show(Activity activity, View anchorView, Spannable spannable, int mode) {
        showKeyed(activity, anchorView, spannable, mode, null);
    }

    public void showKeyed(Activity activity, View anchorView, Spannable spannable, int mode, String
            guideKey) {
        showWithListener(activity, anchorView, spannable, mode, guideKey, null);
    }

    public void showWithListener(final Activity activity, final View anchorView, final Spannable
            spannable, final int mode, final String guideKey, final PopupWindow
            .OnDismissListener listener) {
        // A step that is skipped here, or below because its anchor is null, fires the listener
        // at once, so a sequence moves on to its next step.
        if (!TextUtils.isEmpty(guideKey)) {
            if (!GuidePrefs.getInstance(CommApplication.getAppContext()).shouldShow(guideKey)) {
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }
        }
        // Read before the post; it is -1 if the lookup fails.
        final int statusBarHeight = getStatusBarHeight(activity);
        if (screenHeight == 0 || screenWidth == 0) {
            screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
            screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        }
        if (anchorView == null) {
            if (listener != null) {
                listener.onDismiss();
            }
            return;
        }
        // The positioning is deferred to the anchor's message queue, so the anchor's size and
        // location are read when that task runs rather than during the caller's code.
        anchorView.post(() -> {
            // 获取View的坐标
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // 获取View的长宽
            int viewHeight = anchorView.getHeight();
            int viewWidth = anchorView.getWidth();
            final View pop = LayoutInflater.from(CommApplication.getAppContext()).inflate(R.layout
                    .pop_guide, null);
            // Focusable and matching the parent, so the overlay covers the window and receives its
            // touches.
            final PopupWindow popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // A tap anywhere on the overlay dismisses it, which fires the listener and so starts
            // the next step of a sequence.
            pop.setOnClickListener(v -> {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            if (listener != null) {
                popupWindow.setOnDismissListener(listener);
            }
            GuideTextView tv = (GuideTextView) pop.findViewById(R.id.gtv_content);
            tv.setText(spannable);
            tv.setMode(mode);
            // Measuring with spec 0, which means UNSPECIFIED with size 0, gives the bubble its
            // content size; this happens before the padding is doubled, so popWidth and popHeight
            // exclude that extra padding.
            tv.measure(0, 0);

            // 获取提示框的长宽
            int popHeight = tv.getMeasuredHeight();
            int popWidth = tv.getMeasuredWidth();
            int x = 0;
            int y = 0;

            // UI适配
            int leftPadding = tv.getPaddingLeft();
            int topPadding = tv.getPaddingTop();
            int rightPadding = tv.getPaddingRight();
            int bottomPadding = tv.getPaddingBottom();
            int newStatusBarHeight = 0;
            // The status-bar offset is subtracted only on API 22 and later; below that, it stays
            // 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                newStatusBarHeight = statusBarHeight;
            }
            // In the first four modes, the padding on the side facing the anchor is doubled.
            // Example for MODE_BELOW with the anchor at (100, 500), size 200x80, a bubble of
            // 300x120 and a status bar of 60: x = 100 + (200 - 300) / 2 = 50 and y = 500 + 80 + 10
            // - 60 = 530.
            switch (mode) {
                case GuideManager.MODE_ABOVE:
                    tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding * 2);
                    x = location[0] + (viewWidth - popWidth) / 2;
                    y = location[1] - popHeight - 10 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_BELOW:
                    tv.setPadding(leftPadding, topPadding * 2, rightPadding, bottomPadding);
                    x = location[0] + (viewWidth - popWidth) / 2;
                    y = location[1] + viewHeight + 10 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_RIGHT:
                    tv.setPadding(leftPadding * 2, topPadding, rightPadding, bottomPadding);
                    x = location[0] + viewWidth + 10;
                    y = location[1] + (viewHeight - popHeight) / 2 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_LEFT:
                    tv.setPadding(leftPadding, topPadding, rightPadding * 2, bottomPadding);
                    x = location[0] - popWidth - 30;
                    y = location[1] + (viewHeight - popHeight) / 2 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_BELOW_CENTER:
                    tv.setPadding(leftPadding, topPadding * 2, rightPadding, bottomPadding);
                    // Puts the bubble's left edge 30 px left of the anchor's horizontal centre.
                    x = location[0] + viewWidth / 2 - 30;
                    y = location[1] + viewHeight + 10 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_ABOVE_CENTER:
                    tv.setPadding(leftPadding, topPadding * 2, rightPadding, bottomPadding);
                    // Puts the bubble's right edge 30 px right of the anchor's centre.
                    x = location[0] + viewWidth / 2 - popWidth + 30;
                    y = location[1] + viewHeight + 10 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_LEFT_CENTER:
                    tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding * 2);
                    x = location[0] + viewWidth / 2 - 30;
                    y = location[1] - popHeight - 10 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_RIGHT_CENTER:
                    tv.setPadding(leftPadding, topPadding, rightPadding, bottomPadding * 2);
                    x = location[0] + viewWidth / 2 - popWidth + 30;
                    y = location[1] - popHeight - 10 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_CENTER_OVERLAP:
                    tv.setPadding(leftPadding, topPadding * 2, rightPadding, bottomPadding);
                    x = location[0] + viewWidth / 2 - popWidth / 2;
                    y = location[1] + viewHeight / 2 - newStatusBarHeight;
                    break;
                case GuideManager.MODE_CENTER:
                    tv.setPadding(leftPadding, topPadding * 2, rightPadding, bottomPadding);
                    x = screenWidth / 2 - popWidth / 2;
                    y = screenHeight / 3 - newStatusBarHeight;
                    break;
                default:
                    y = newStatusBarHeight;
                    break;
                }
            // The cast requires the bubble's parent in the inflated layout to be a RelativeLayout;
            // with any other parent it throws a ClassCastException.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)tv.getLayoutParams();
            lp.setMargins(x, y, 0, 0);
            tv.setLayoutParams(lp);
            // The popup fills the window from (0, 0), so the bubble's position comes only from the
            // margins set above.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            if (!TextUtils.isEmpty(guideKey)) {
                // Stores false for this key and student, so shouldShow skips this step on later
                // calls.
                GuidePrefs.getInstance(CommApplication.getAppContext()).resetShown(guideKey);
            }
        });
    }

    /**
     * Once the index passes the last anchor, it returns to 0 and nothing is shown, so the next
     * sequence begins at its first step.
     */
    private void showSequence(Activity activity, View[] anchorViews, Spannable[] spannables,
                             int[] modes, String[] guideKeys) {
        if (currentIndex < anchorViews.length) {
            showWithListener(activity, anchorViews[currentIndex], spannables[currentIndex],
                    modes[currentIndex], guideKeys[currentIndex], new GuideDismissListener
                            (this, activity, anchorViews, spannables, modes, guideKeys));
        } else {
            currentIndex = 0;
        }
    }

    /**
     * Gets the platform's internal status_bar_height resource id by reflection and converts it to
     * pixels. Any exception is printed and the method returns -1.
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = -1;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimens = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimens).toString());
            result = activity.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
