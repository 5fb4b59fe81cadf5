package app.common.widget;

import android.view.View;

/**
 * The picker wheels of app.common.widget.picker.WheelPicker, under the name this package's callers use.
 */
public class WheelPicker<T> extends app.common.widget.picker.WheelPicker<T> {

    public WheelPicker(View view) {
        super(view);
    }
}
