// Stand-in for Anko's Sdk15PropertiesKt: property setters for SDK views.
package org.jetbrains.anko;

import android.widget.ImageView;
import android.widget.TextView;

public final class Sdk15PropertiesKt {
    public static void setTextColor(TextView receiver, int value) {
        receiver.setTextColor(value);
    }

    public static void setImageResource(ImageView receiver, int value) {
        receiver.setImageResource(value);
    }
}
