package app.common.widget.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvodex.stu.R;
import com.alvodex.stu.views.PickerView.WheelView;

import java.util.List;

/**
 * One or two picker wheels (options1, options2) in the given layout, made there when the layout has
 * none; with linkage the second wheel lists the entries of the first wheel's current item.
 */
public class WheelPicker<T> {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public final View view;
    public final WheelView wheel1;
    public WheelView wheel2;
    public List<? extends List<T>> options2;
    public boolean linkage;

    public WheelPicker(View view) {
        this.view = view;
        wheel1 = findOrAddWheel(R.id.options1);
    }

    public WheelPicker(View view, int centerColor) {
        this(view);
        wheel1.setTextColorCenter(centerColor);
    }

    private WheelView findOrAddWheel(int id) {
        WheelView wheel = (WheelView) view.findViewById(id);
        if (wheel == null) {
            wheel = new WheelView(view.getContext());
            wheel.setId(id);
            ((ViewGroup) view).addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return wheel;
    }

    public void setItems(List<T> items, boolean linkage) {
        wheel1.setItems(items);
    }

    public void setOptions(List<T> items1, List<? extends List<T>> items2, boolean linkage) {
        this.options2 = items2;
        this.linkage = linkage;
        wheel1.setItems(items1);
        if (wheel2 == null) {
            wheel2 = findOrAddWheel(R.id.options2);
        }
        wheel2.setItems(items2.isEmpty() ? null : items2.get(0));
        if (linkage) {
            wheel1.setOnItemSelectedListener(index -> wheel2.setItems(index < options2.size() ? options2.get(index) : null));
        }
    }

    public void setLabel(String label) {
        wheel1.setLabel(label);
    }

    public void setCyclic(boolean cyclic) {
        wheel1.setCyclic(cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2) {
        wheel1.setCyclic(cyclic1);
        if (wheel2 != null) wheel2.setCyclic(cyclic2);
    }

    public void setSelectedPosition(int position) {
        wheel1.setCurrentItem(position);
    }

    public void setSelectedIndex(int index) {
        wheel1.setCurrentItem(index);
    }

    public void setCurrentItem(int index) {
        wheel1.setCurrentItem(index);
    }

    public void setCurrentItems(int index1, int index2) {
        wheel1.setCurrentItem(index1);
        if (linkage && index1 < options2.size()) wheel2.setItems(options2.get(index1));
        if (wheel2 != null) wheel2.setCurrentItem(index2);
    }

    public int getSelectedIndex() {
        return wheel1.getCurrentItem();
    }

    public int[] getCurrentItems() {
        return new int[]{wheel1.getCurrentItem(), wheel2 == null ? 0 : wheel2.getCurrentItem()};
    }

    public int[] getSelectedPositions() {
        return getCurrentItems();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        wheel1.setOnItemSelectedListener(index -> {
            if (linkage && wheel2 != null) wheel2.setItems(index < options2.size() ? options2.get(index) : null);
            listener.onSelect(index);
        });
    }

    public void setOnItemSelectedListener(OnSelectListener listener) {
        setOnSelectListener(listener);
    }

    public void setSelection(int index) {
        wheel1.setCurrentItem(index);
    }

    public void setCenterTextColor(int color) {
        wheel1.setTextColorCenter(color);
    }
}
