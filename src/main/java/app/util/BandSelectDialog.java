/*
 * Bottom-sheet picker for choosing one band, built inside the activity's content view rather than
 * in a separate window. attachTo inflates the layout hidden and wires the clicks, and showBands
 * fills the wheel with Band names. show fades the background in while sliding the sheet up from
 * below the screen. animateOut reverses both and removes the root view when the slide ends. The
 * one shared instance keeps its views, activity and pending exit animators between calls, so
 * attachTo must run before show or showBands.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Band;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.WheelPicker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BandSelectDialog {
    /**
     * Shared instance, created lazily by getInstance; it keeps the views of whichever activity
     * last called attachTo.
     */
    public static BandSelectDialog instance;
    public ViewGroup contentParent;
    public View rootView;
    public BaseActivity activity;
    public View sheetView;
    public View bgView;
    public WheelPicker picker;
    public ArrayList<String> bandNames = new ArrayList<>();

    public BandSelectListener listener;

    /**
     * Exit animators from the latest animateOut, kept so that show can stop a close that is still
     * running.
     */
    private ValueAnimator outAlpha;
    private ValueAnimator outTrans;

    /**
     * Static accessors let BandRemoveListener reach the views from outside the instance.
     */
    public static View getRootView(BandSelectDialog dialog) {
        return dialog.rootView;
    }

    public static ViewGroup getContentParent(BandSelectDialog dialog) {
        return dialog.contentParent;
    }

    public static BandSelectDialog getInstance() {
        if (instance == null) {
            instance = new BandSelectDialog();
        }
        return instance;
    }

    /**
     * True only if a view with the sheet background id is somewhere under the content view; the
     * search is by id, so any attached view using that id counts.
     */
    public boolean isAttached() {
        if (contentParent == null) {
            return false;
        }
        return contentParent.findViewById(R.id.view_sheet_bg) != null;
    }

    public void show() {
        activity.playSoundResource(16);
        // Listeners are removed first because cancel also reports the animation's end, which would
        // let BandRemoveListener detach the view that is about to be shown.
        if (outTrans != null) {
            outTrans.removeAllListeners();
            outTrans.cancel();
            outTrans = null;
        }
        // Stopping the pending fade keeps it from pulling the background alpha back toward 0 while
        // the new fade-in runs.
        if (outAlpha != null) {
            outAlpha.cancel();
            outAlpha = null;
        }
        // animateOut detaches rootView when its slide ends, so a reopened dialog must be added
        // back before it can be shown.
        if (rootView.getParent() == null) {
            contentParent.addView(rootView);
        }
        rootView.setVisibility(View.VISIBLE);
        rootView.bringToFront();
        // The sheet starts one screen height below its resting place; both animators run 300 ms
        // with deceleration, so the fade and the slide finish together.
        sheetView.setTranslationY(StudentApplication.getScreenHeight());
        ValueAnimator alpha = ValueAnimator.ofFloat(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            bgView.setAlpha(value);
        });
        alpha.start();

        ValueAnimator trans = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
        trans.setInterpolator(new DecelerateInterpolator());
        trans.setDuration(300);
        trans.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setTranslationY(value);
        });
        trans.start();
    }

    public void attachTo(BaseActivity act) {
        this.activity = act;
        contentParent = act.findViewById(android.R.id.content);

        // Inflated against the content view without attaching, so it gets that parent's layout
        // params, then added while GONE.
        rootView = LayoutInflater.from(act).inflate(R.layout.pop_select_band, contentParent, false);
        rootView.setVisibility(View.GONE);
        contentParent.addView(rootView);

        bgView = rootView.findViewById(R.id.view_sheet_bg);
        sheetView = rootView.findViewById(R.id.ll_sheet);

        LinearLayout layout = rootView.findViewById(R.id.ll_foreign_setTime);
        picker = new WheelPicker(layout);

        // throttleFirst drops further taps within 500 ms of one that was handled, so a double tap
        // cannot start two exits; errors go to Logger.reportThrowable.
        RxView.clicks(bgView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            animateOut(bgView, sheetView);
        }, Logger::reportThrowable);
        RxView.clicks(rootView.findViewById(R.id.tv_comfirm_change_course)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            animateOut(bgView, sheetView);
            if(listener != null){
                // Only the first wheel is read; its index follows the order in which setBands
                // added names, so it points into the list last passed to showBands.
                int[] positions = picker.getSelectedPositions();
                listener.onBandSelected(positions[0]);
            }
        }, Logger::reportThrowable);
    }

    public void showBands(ArrayList<Band> bands) {
        setBands(bands);
        picker.setItems(bandNames,false);
        picker.setCyclic(false);
        picker.setSelectedPosition(0);
    }

    public void setBands(ArrayList<Band> bands) {
        // Cleared first so repeated calls replace the names instead of appending; an empty list
        // leaves the picker with no items.
        bandNames.clear();

        for (int i = 0; i < bands.size(); i++) {

            bandNames.add(bands.get(i).getBankName());

        }

    }


    public void setListener(BandSelectListener listener) {
        this.listener = listener;
    }

    public void hide() {
        if (bgView != null && sheetView != null) {
            animateOut(bgView, sheetView);
        }
    }

    /**
     * Reverses show: background alpha goes from 1 to 0 and the sheet from 0 to one screen height.
     * The end listener is added after start but still fires, because the end comes on a later
     * frame. Both animators are stored so show can cancel them.
     */
    private void animateOut(View bg, View sheet) {
        ValueAnimator alpha = ValueAnimator.ofFloat(1f, 0f);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(300);
        alpha.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            bg.setAlpha(value);
        });
        alpha.start();

        ValueAnimator trans = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        trans.setInterpolator(new DecelerateInterpolator());
        trans.setDuration(300);
        trans.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheet.setTranslationY(value);
        });
        trans.start();
        trans.addListener(new BandRemoveListener(this));
        outAlpha = alpha;
        outTrans = trans;
    }

    public interface BandSelectListener {
        void onBandSelected(int position);
    }
}
