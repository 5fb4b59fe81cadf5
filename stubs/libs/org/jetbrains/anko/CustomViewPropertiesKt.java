// Stand-in for Anko's CustomViewPropertiesKt: view padding setter.
package org.jetbrains.anko;

import android.view.View;

public final class CustomViewPropertiesKt {
    public static void setPadding(View receiver, int value) {
        receiver.setPadding(value, value, value, value);
    }
}
