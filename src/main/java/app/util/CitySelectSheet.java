/*
 * Keeps one shared bottom sheet with a city wheel over the activity's content view. attach must
 * run first: it inflates the sheet and creates the wheel, and it wires taps so that the sheet area
 * reports -1 and the confirm button reports the wheel's index. populate loads names from a city
 * list into the wheel and preselects a city by id. show brings the sheet in with an animation, and
 * dismiss slides it out through a PopupRemoveListener.
 */
package app.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OralEnglishCity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.WheelPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CitySelectSheet {
  /**
   * Created lazily by getInstance and shared, so activity, views and listener belong to the last
   * attach call.
   */
  public static CitySelectSheet instance;
  /**
   * Rebuilt by fillCityNames; its indices match the list last given to populate, which is how a
   * reported index maps back to a city.
   */
  public ArrayList<String> cityNames = new ArrayList<>();
  public BaseActivity activity;
  public ViewGroup container;
  public SelectionListener listener;
  public View sheetView;
  public WheelPicker cityWheel;
  public View sheet;
  public PopupRemoveListener pendingRemove;

  public void show() {
    activity.playSoundResource(16);
    // A slide-out still running keeps the sheet once it ends.
    pendingRemove = null;
    // The sheet can be detached after a finished slide-out, so it is added again only when no
    // ll_sheet is found.
    if (container.findViewById(R.id.ll_sheet) == null) {
      container.addView(sheetView);
    }

    sheetView.setVisibility(View.VISIBLE);
    sheetView.bringToFront();

    ViewAnimations.fadeRiseIn(sheet);
  }

  public static CitySelectSheet getInstance() {
    if (instance == null) {
      instance = new CitySelectSheet();
    }
    return instance;
  }

  public void attach(BaseActivity activity) {
    this.activity = activity;
    container = (ViewGroup) activity.findViewById(android.R.id.content);

    // Each attach inflates a fresh sheet; if an older ll_sheet is still in the container, the new
    // one is not added here but in show.
    sheetView = LayoutInflater.from(activity).inflate(R.layout.pop_select_city, container, false);
    sheetView.setVisibility(View.GONE);

    if (container.findViewById(R.id.ll_sheet) == null) {
      container.addView(sheetView);
    }

    sheet = sheetView.findViewById(R.id.ll_sheet);

    LinearLayout timeLayout = (LinearLayout) sheetView.findViewById(R.id.ll_foreign_setTime);
    cityWheel = new WheelPicker<>(timeLayout);

    // throttleFirst drops repeat taps within 500 ms, so one tap yields one callback.
    RxView.clicks(sheet)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(o -> notifyAndDismiss(-1), Logger::reportThrowable);

    // Reports the wheel's current index, which refers to the cityNames order.
    RxView.clicks(sheetView.findViewById(R.id.tv_comfirm_change_course))
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(o -> notifyAndDismiss(cityWheel.getSelectedIndex()), Logger::reportThrowable);
  }

  /**
   * Matches by id, not name; an empty list or no match gives 0, the first city.
   */
  private int indexOfCity(List<OralEnglishCity> cityList, String targetCity) {
    if (ListU.isEmpty(cityList)) {
      return 0;
    }

    for (int i = 0; i < cityList.size(); ++i) {
      if (TextUtils.equals(cityList.get(i).getId(), targetCity)) {
        return i;
      }
    }
    return 0;
  }

  private void notifyAndDismiss(int selectedIndex) {
    // The sheet starts hiding before the listener runs.
    dismiss();
    if (listener != null) {
      listener.onCitySelected(selectedIndex);
    }
  }

  public void populate(List<OralEnglishCity> cityList, String targetCity) {
    fillCityNames(cityList);
    cityWheel.setItems(cityNames, false);
    cityWheel.setCyclic(false);
    // The index is set after setItems so that it refers to the new names.
    cityWheel.setSelectedIndex(indexOfCity(cityList, targetCity));
  }

  public void fillCityNames(List<OralEnglishCity> cityList) {
    cityNames.clear();
    for (int i = 0; i < cityList.size(); ++i) {
      cityNames.add(cityList.get(i).getName());
    }
  }

  public void setListener(SelectionListener listener) {
    this.listener = listener;
  }

  public void dismiss() {
    if (sheet != null) {
      // Stored so that show can clear it and keep the sheet if it reopens mid-animation.
      pendingRemove = new PopupRemoveListener(this);
      ViewAnimations.fadeSlideDownListener(sheet, pendingRemove);
    }
  }

  public interface SelectionListener {
    void onCitySelected(int index);
  }
}
