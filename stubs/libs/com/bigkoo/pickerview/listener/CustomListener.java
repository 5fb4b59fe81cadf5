// Stand-in for Android-PickerView's CustomListener: lets the caller wire up a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
