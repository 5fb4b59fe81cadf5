/*
 * Shows a bottom sheet over the current activity's content view offering two actions, scanning and
 * taking a picture, plus a cancel button. One shared instance is rebound by init(activity), which
 * inflates the sheet hidden, attaches it and wires throttled click handlers. show() fades the
 * backdrop in and slides the content up, and dismiss() runs the reverse before
 * PictureSheetDismissListener detaches the view. init() must run before show(), which reads the
 * views it sets, and a chosen action reaches PictureSheetListener only after the sheet has started
 * closing.
 */
package app.guide.shade;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;

import java.util.concurrent.TimeUnit;

/*
 *@Description:控制拍题和扫描
 */

public class PictureSheet {

    public View sheetView;
    public ViewGroup parentView;
    public View background;
    public View sheetContent;
    public PictureSheetListener listener;
    public LinearLayout scanCourseLayout;
    public LinearLayout takeCourseLayout;
    public Button cancelButton;
    public BaseActivity activity;

    /**
     * Shared across activities: each init() call replaces the activity, parent and views held
     * here, so the sheet belongs to whichever activity called init() last.
     */
    public static PictureSheet INSTANCE = new PictureSheet();

    /**
     * These static accessors let PictureSheetDismissListener read the view and parent at the
     * moment its animation ends.
     */
    public static View getSheetView(PictureSheet sheet) {
        return sheet.sheetView;
    }

    public static ViewGroup getParentView(PictureSheet sheet) {
        return sheet.parentView;
    }

    public static PictureSheet getInstance() {
        return INSTANCE;
    }

    public void setListener(PictureSheetListener listener) {
        this.listener = listener;
    }

    public void show() {
        sheetView.setVisibility(View.VISIBLE);
        sheetView.bringToFront();

        // The content is moved a full screen height down before the first frame, so it does not
        // appear at its resting position before the slide begins.
        sheetContent.setTranslationY(StudentApplication.getScreenHeight());
        // Both animators run together for 300 ms with deceleration: backdrop alpha goes from 0 to
        // 1 while the content's Y offset goes from the screen height to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            background.setAlpha(value);
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetContent.setTranslationY(value);
        });
        animator2.start();
    }

    public void init(BaseActivity activity) {
        this.activity = activity;

        parentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // A view left by an earlier init() on this same content view is removed first, so repeated
        // init() calls do not stack copies.
        if (sheetView != null && sheetView.getParent() == parentView) {
            parentView.removeView(sheetView);
        }

        // The view is inflated with attachToRoot false so that the check below decides whether it
        // is added; it stays GONE until show().
        sheetView = LayoutInflater.from(activity).inflate(R.layout.dialog_take_picture_and_scan, parentView, false);
        sheetView.setVisibility(View.GONE);
        // The view is added only when no view with view_sheet_bg is already in the content view,
        // so this call never adds a second one.
        if (parentView.findViewById(R.id.view_sheet_bg) == null) {
            parentView.addView(sheetView);
        }
        background = sheetView.findViewById(R.id.view_sheet_bg);
        sheetContent = sheetView.findViewById(R.id.ll_sheet);
        scanCourseLayout = (LinearLayout) parentView.findViewById(R.id.ll_scan_course);
        takeCourseLayout = (LinearLayout) parentView.findViewById(R.id.ll_take_course);
        cancelButton = (Button) parentView.findViewById(R.id.btn_cancel);

        // Backdrop taps are throttled and do nothing, so the sheet closes only through an option
        // or the cancel button.
        RxView.clicks(background).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                v -> {

                }
                , Logger::reportThrowable
        );

        // Each stream keeps only the first click in any 500 ms window, so a double tap gives one
        // dismiss and one callback; a null listener just closes the sheet, and errors go to
        // Logger.reportThrowable.
        RxView.clicks(scanCourseLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onScanCourse();
                    }
                }
                , Logger::reportThrowable
        );

        RxView.clicks(takeCourseLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onTakePicture();
                    }
                }
                , Logger::reportThrowable
        );

        RxView.clicks(cancelButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(
                v -> dismiss()
                , Logger::reportThrowable
        );

    }

    /**
     * Returns true while any view with view_sheet_bg is under the content view, including a sheet
     * still sliding out, and false before init().
     */
    public boolean isShowing() {
        if (parentView == null) {
            return false;
        }
        return parentView.findViewById(R.id.view_sheet_bg) != null;
    }

    public void dismiss() {
        if (background != null && sheetContent != null) {
            animateOut(background, sheetContent);
        }
    }

    private void animateOut(View bg, View content) {
        // This mirrors show(): alpha goes from 1 to 0 and the offset goes from 0 to the screen
        // height, each over 300 ms, and the view is then removed when the slide ends.
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            bg.setAlpha(value);
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofFloat(0, StudentApplication.getScreenHeight());
        animator2.setInterpolator(new DecelerateInterpolator());
        animator2.setDuration(300);
        animator2.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            content.setTranslationY(value);
        });
        animator2.start();

        animator2.addListener(new PictureSheetDismissListener(PictureSheet.this));

    }


    public interface PictureSheetListener {

        void onTakePicture();

        void onScanCourse();
    }

}
