/*
 * Shows a province-and-city wheel picker as a bottom sheet laid over an activity's content view.
 * attach must run first: it stores the activity, inflates the sheet hidden into
 * android.R.id.content and wires throttled clicks. setProvinces loads the two wheels from a
 * province list, show fades in the background and slides the sheet up, and hide reverses both. The
 * confirm button hides the sheet and reports the chosen province and city indexes to the
 * registered OnSelectListener. hideAnim is shared between hide and show so that opening can cancel
 * a closing still in progress.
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
import com.alvodex.stu.model.Cities;
import com.alvodex.stu.model.Province;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.picker.WheelPicker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ProvincePicker {

    public ViewGroup contentParent;
    public WheelPicker<String> wheelPicker;
    public View popView;
    public BaseActivity activity;
    public View background;
    public View sheet;
    private ValueAnimator hideAnim;

    public interface OnSelectListener {
        void onSelected(int provinceIndex, int cityIndex);
    }

    public static View getPopView(ProvincePicker picker) {
        return picker.popView;
    }

    public static ViewGroup getContentParent(ProvincePicker picker) {
        return picker.contentParent;
    }

    public boolean isSheetShown() {
        // Checks only whether the view_sheet_bg view is somewhere under contentParent, not whether
        // it is visible.
        return contentParent != null && !(contentParent.findViewById(R.id.view_sheet_bg) == null);

    }

    public void show() {
        activity.playSoundResource(16);
        // A slide-out still running would take popView off once it ends, so it is stopped first.
        if (hideAnim != null) {
            hideAnim.removeAllListeners();
            hideAnim.cancel();
            hideAnim = null;
        }
        // The parent check keeps popView from being added twice to the content view.
        if(popView.getParent() == null)
            contentParent.addView(popView);
        popView.setVisibility(View.VISIBLE);
        popView.bringToFront();
        // The sheet is placed below the screen before the animators start, so its first frame is
        // not drawn in its final position.
        sheet.setTranslationY(StudentApplication.getScreenHeight());
        // Both animations run together for 300 ms with deceleration: the background alpha goes
        // from 0 to 1 while the sheet moves from screen height to 0.
        ValueAnimator transAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        transAnim.setInterpolator(new DecelerateInterpolator());
        transAnim.setDuration(300);
        transAnim.addUpdateListener(animation -> background.setAlpha((Float) animation.getAnimatedValue()));
        transAnim.start();
        ValueAnimator moveAnim = ValueAnimator.ofFloat(StudentApplication.getScreenHeight(), 0);
        moveAnim.setInterpolator(new DecelerateInterpolator());
        moveAnim.setDuration(300);
        moveAnim.addUpdateListener(animation -> sheet.setTranslationY((Float) animation.getAnimatedValue()));
        moveAnim.start();
    }

    public ArrayList<String> provinceNames = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

    public ProvincePicker.OnSelectListener selectListener;

    public static BandSelectDialog sharedPicker;

    /**
     * Created lazily on the first call and then shared by every caller through the static field.
     */
    public static BandSelectDialog getSharedPicker(){
        if(sharedPicker == null){
            sharedPicker = new BandSelectDialog();
        }
        return sharedPicker;
    }

    public void attach(BaseActivity activity){
        this.activity = activity;
        contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        // The view is inflated without attaching, so it is added manually.
        popView = LayoutInflater.from(activity).inflate(R.layout.pop_select_province, contentParent, false);
        popView.setVisibility(View.GONE);
        contentParent.addView(popView);
        background = popView.findViewById(R.id.view_sheet_bg);
        sheet = popView.findViewById(R.id.ll_sheet);
        LinearLayout viewHolder = (LinearLayout) popView.findViewById(R.id.ll_foreign_setTime);
        wheelPicker = new WheelPicker<>(viewHolder);
        // throttleFirst drops repeat taps within 500 ms, so one burst of clicks starts a single
        // hide.
        RxView.clicks(background)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> hide(background, sheet), Logger::reportThrowable);
        RxView.clicks(popView.findViewById(R.id.tv_comfirm_change_course))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    hide(background, sheet);
                    if(selectListener != null){
                        // The two indexes point into the province list given to setProvinces and
                        // into that province's city list.
                        int[] result = wheelPicker.getCurrentItems();
                        selectListener.onSelected(result[0], result[1]);
                    }
                }, Logger::reportThrowable);
    }

    public void setProvinces(ArrayList<Province> provinces){
        fillProvinceData(provinces);
        // The options are rebuilt from scratch, the wheels do not wrap, and the selection resets
        // to the first province and its first city.
        wheelPicker.setOptions(provinceNames, cityNames, true);
        wheelPicker.setCyclic(false, false);
        wheelPicker.setCurrentItems(0, 0);
    }

    public void fillProvinceData(ArrayList<Province> provinces) {
        // Clearing first lets the same lists be refilled; cityNames.get(i) holds the cities of
        // provinceNames.get(i).
        provinceNames.clear();
        cityNames.clear();
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.get(i).getProvinceName());
            ArrayList<Cities> cities = provinces.get(i).getCities();
            ArrayList<String> cityName = new ArrayList<>();
            for (int j = 0; j < cities.size(); j++) {
                cityName.add(cities.get(j).getCityName());
            }
            cityNames.add(cityName);
        }
    }

    public void setOnSelectListener(ProvincePicker.OnSelectListener onSelectListener){
        selectListener = onSelectListener;
    }

    public void dismiss() {
        // The null check lets dismiss be called before attach without effect.
        if(background != null && sheet != null){
            hide(background, sheet);
        }
    }

    private void hide(View background, View sheet) {
        ValueAnimator transAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
        transAnim.setInterpolator(new DecelerateInterpolator());
        transAnim.setDuration(300);
        transAnim.addUpdateListener(animation -> background.setAlpha((Float) animation.getAnimatedValue()));
        transAnim.start();
        ValueAnimator moveAnim = ValueAnimator.ofFloat(0.0f, StudentApplication.getScreenHeight());
        moveAnim.setInterpolator(new DecelerateInterpolator());
        moveAnim.setDuration(300);
        moveAnim.addUpdateListener(animation -> sheet.setTranslationY((Float) animation.getAnimatedValue()));
        moveAnim.start();
        // RemoveViewListener receives this picker when the slide-out ends; keeping moveAnim in
        // hideAnim is what lets show cancel it.
        moveAnim.addListener(new RemoveViewListener(this));
        hideAnim = moveAnim;
    }
}
