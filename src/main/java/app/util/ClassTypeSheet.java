/*
 * A single shared bottom sheet offering three class types, drawn as an overlay inside the host
 * activity's content view. attachToActivity must run first: it inflates the layout once or reuses
 * the one already in the view, hides it, stores all child views in the fields and wires the
 * clicks. bindClassTypes fills up to three slots from a Personalized object, and show slides the
 * sheet up while fading in the backdrop. A backdrop tap, dismiss or the cancel button slides it
 * back down, after which HideOnAnimationEndListener hides the root. Slot clicks go to the
 * ClassTypeListener current at click time.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.Personalized;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ClassTypeSheet {

    /**
     * The one shared sheet; its view fields point into whichever activity attached last.
     */
    public static ClassTypeSheet instance;

    public BaseActivity activity;
    public View sheetRoot;
    public ViewGroup contentContainer;
    public View backgroundView;
    public View sheetView;
    /**
     * Read when a slot is clicked, so it can be set or replaced after attachToActivity; while it
     * is null, slot clicks do nothing.
     */
    public ClassTypeListener listener;
    public Button cancelButton;
    public TextView classTypeOneTitle;
    public TextView classTypeOneDes;
    public TextView classTypeTwoTitle;
    public TextView classTypeTwoDes;
    public TextView classTypeThreeTitle;
    public TextView classTypeThreeDes;
    //礼物信息
    public TextView classTypeOneGift;
    public TextView classTypeOneGiftInfo;
    public TextView classTypeTwoGift;
    public TextView classTypeTwoGiftInfo;
    public TextView classTypeThreeGift;
    public TextView classTypeThreeGiftInfo;


    public static ClassTypeSheet getInstance() {
        if (instance == null) {
            instance = new ClassTypeSheet();
        }
        return instance;
    }

    /**
     * Needs attachToActivity first, since it uses activity, sheetRoot and sheetView. The sheet is
     * moved a full screen height down before the animators start, so it does not flash in its
     * resting place. Over 300 ms the backdrop then fades from 0 to 1 alpha and the sheet slides
     * back to a translation of 0.
     */
    public void show() {
        activity.playSoundResource(16);
        sheetRoot.setVisibility(View.VISIBLE);
        sheetRoot.bringToFront();
        sheetView.setTranslationY((float) StudentApplication.getScreenHeight());

        ValueAnimator backgroundAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        backgroundAnimator.setInterpolator(new DecelerateInterpolator());
        backgroundAnimator.setDuration(300);
        backgroundAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            backgroundView.setAlpha(value);
        });
        backgroundAnimator.start();

        ValueAnimator sheetAnimator = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0f);
        sheetAnimator.setInterpolator(new DecelerateInterpolator());
        sheetAnimator.setDuration(300);
        sheetAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setTranslationY(value);
        });
        sheetAnimator.start();
    }

    /**
     * Adds the layout only when view_sheet_bg is not yet in the content view, so attaching twice
     * to the same activity reuses the existing root instead of stacking a second copy.
     */
    public void attachToActivity(BaseActivity activity) {
        this.activity = activity;
        contentContainer = (ViewGroup) activity.findViewById(android.R.id.content);
        if (contentContainer.findViewById(R.id.view_sheet_bg) == null) {
            sheetRoot = LayoutInflater.from(activity).inflate(R.layout.dialog_select_class_type, contentContainer, false);
            contentContainer.addView(sheetRoot);
        } else {
            sheetRoot = contentContainer.findViewById(R.id.rl_sheet_slelect_class);
        }
        // Stays hidden until show is called.
        sheetRoot.setVisibility(View.GONE);

        backgroundView = sheetRoot.findViewById(R.id.view_sheet_bg);
        sheetView = sheetRoot.findViewById(R.id.ll_sheet);
        // throttleFirst keeps only the first backdrop tap in each 500 ms window, so quick taps
        // start a single slide-out; errors go to Logger.reportThrowable.
        RxView.clicks(backgroundView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    animateOut(backgroundView, sheetView);
                }, (rx.functions.Action1<Throwable>) Logger::reportThrowable);
        LinearLayout classTypeOne = (LinearLayout) sheetRoot.findViewById(R.id.ll_class_type_one);
        LinearLayout classTypeTwo = (LinearLayout) sheetRoot.findViewById(R.id.ll_class_type_two);
        LinearLayout classTypeThree = (LinearLayout) sheetRoot.findViewById(R.id.ll_class_type_three);
        classTypeOneTitle = (TextView) sheetRoot.findViewById(R.id.tv_class_type_one);
        classTypeOneDes = (TextView) sheetRoot.findViewById(R.id.tv_class_type_one_des);
        classTypeOneGift = (TextView) sheetRoot.findViewById(R.id.tv_class_type_gift);
        classTypeOneGiftInfo = (TextView) sheetRoot.findViewById(R.id.tv_class_type_one_gift_info);
        classTypeTwoTitle = (TextView) sheetRoot.findViewById(R.id.tv_class_type_two);
        classTypeTwoDes = (TextView) sheetRoot.findViewById(R.id.tv_class_type_two_des);
        classTypeTwoGift = (TextView) sheetRoot.findViewById(R.id.tv_class_type_two_gift);
        classTypeTwoGiftInfo = (TextView) sheetRoot.findViewById(R.id.tv_class_type_gift_two_info);
        classTypeThreeTitle = (TextView) sheetRoot.findViewById(R.id.tv_class_type_three);
        classTypeThreeDes = (TextView) sheetRoot.findViewById(R.id.tv_class_type_three_des);
        classTypeThreeGift = (TextView) sheetRoot.findViewById(R.id.tv_class_type_three_gift);
        classTypeThreeGiftInfo = (TextView) sheetRoot.findViewById(R.id.tv_class_type_gift_three_info);
        cancelButton = (Button) sheetRoot.findViewById(R.id.btn_type_cancle);

        classTypeOne.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTypeOneSelected();
            }
        });
        classTypeTwo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTypeTwoSelected();
            }
        });
        classTypeThree.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTypeThreeSelected();
            }
        });
        cancelButton.setOnClickListener(new DismissClickListener2(this));
    }

    /**
     * False before any attach, or when the sheet is not in the current content view; otherwise it
     * follows the root's visibility, which stays VISIBLE through the slide-out until the end
     * listener sets GONE.
     */
    public boolean isShowing() {
        if (contentContainer == null || contentContainer.findViewById(R.id.view_sheet_bg) == null) {
            return false;
        } else if (sheetRoot != null && sheetRoot.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Does nothing until attachToActivity has found the views.
     */
    public void dismiss() {
        if (backgroundView != null && sheetView != null) {
            animateOut(backgroundView, sheetView);
        }
    }

    /**
     * Mirror of show: over 300 ms the backdrop fades from 1 to 0 and the sheet slides down by the
     * screen height. The listener on the slide hides the root when the slide ends.
     */
    private void animateOut(View backgroundView, View sheetView) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0f);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(300L);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            backgroundView.setAlpha(value);
        });
        valueAnimator.start();
        ValueAnimator transAnimator = ValueAnimator.ofFloat(0f, StudentApplication.getScreenHeight());
        transAnimator.setInterpolator(new DecelerateInterpolator());
        transAnimator.setDuration(300L);
        transAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            sheetView.setTranslationY(value);
        });
        transAnimator.start();
        transAnimator.addListener(new HideOnAnimationEndListener(this));
    }

    public void setListener(ClassTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Fills slot n from element n-1 of the list, for at most three elements, and a slot with no
     * element keeps what it showed before. Gift views show only when getGiftUsableFlag is
     * "ENABLE". Prices are divided by 100, so a price of 9900 becomes 99.0 before
     * PriceFormatter.formatPrice runs and the unit is appended.
     */
    public void bindClassTypes(Personalized personalized) {
        if (personalized == null) {
            return;
        }
        ArrayList<Personalized.ClassTypes> classTypes = personalized.getArrayList();
        boolean giftFlag = StringUtils.equals(personalized.getGiftUsableFlag(), "ENABLE");
        if (classTypes.size() == 0) {

        } else if (classTypes.size() >= 1) {
            Personalized.ClassTypes classTypeOne = classTypes.get(0);
            classTypeOneTitle.setText(classTypeOne.getClassType());
            if (giftFlag) {
                classTypeOneGift.setVisibility(View.VISIBLE);
                classTypeOneGiftInfo.setVisibility(View.VISIBLE);
                classTypeOneGiftInfo.setText(classTypeOne.getGiftDescription());
            } else {
                classTypeOneGift.setVisibility(View.GONE);
                classTypeOneGiftInfo.setVisibility(View.GONE);
            }
            double price = (double) classTypeOne.getPrice() / 100.0d;
            String priceStr = PriceFormatter.formatPrice(price) + classTypeOne.getUnit();
            classTypeOneDes.setText(priceStr);
        }
        if (classTypes.size() == 0) {

        } else if (classTypes.size() >= 2) {
            Personalized.ClassTypes classTypeOne = classTypes.get(1);
            classTypeTwoTitle.setText(classTypeOne.getClassType());
            double price = (double) classTypeOne.getPrice() / 100.0d;
            String priceStr = PriceFormatter.formatPrice(price) + classTypeOne.getUnit();
            classTypeTwoDes.setText(priceStr);
            if (giftFlag) {
                classTypeTwoGift.setVisibility(View.VISIBLE);
                classTypeTwoGiftInfo.setVisibility(View.VISIBLE);
                classTypeTwoGiftInfo.setText(classTypeOne.getGiftDescription());
            } else {
                classTypeTwoGift.setVisibility(View.GONE);
                classTypeTwoGiftInfo.setVisibility(View.GONE);
            }
        }
        if (classTypes.size() == 0) {

        } else if (classTypes.size() >= 3) {
            Personalized.ClassTypes classTypeOne = classTypes.get(2);
            classTypeThreeTitle.setText(classTypeOne.getClassType());
            double price = (double) classTypeOne.getPrice() / 100.0d;
            String priceStr = PriceFormatter.formatPrice(price) + classTypeOne.getUnit();
            classTypeThreeDes.setText(priceStr);
            if (giftFlag) {
                classTypeThreeGift.setVisibility(View.VISIBLE);
                classTypeThreeGiftInfo.setVisibility(View.VISIBLE);
                classTypeThreeGiftInfo.setText(classTypeOne.getGiftDescription());
            } else {
                classTypeThreeGift.setVisibility(View.GONE);
                classTypeThreeGiftInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static accessor for sheetRoot, used by HideOnAnimationEndListener.
     */
    public static View getSheetRoot(ClassTypeSheet classTypeSheet) {
        return classTypeSheet.sheetRoot;
    }

    /**
     * Callback for the three slot rows; each method matches the slot with that position in
     * bindClassTypes.
     */
    public interface ClassTypeListener {

        void onTypeOneSelected();

        void onTypeTwoSelected();

        void onTypeThreeSelected();

    }

    /**
     * No-op listener for callers that want slot clicks to have no effect without setting null.
     */
    public static class EmptyListener implements ClassTypeListener {

        @Override
        public void onTypeOneSelected() {

        }

        @Override
        public void onTypeTwoSelected() {

        }

        @Override
        public void onTypeThreeSelected() {

        }
    }
}
