// Stand-in for Anko's Sdk15ListenersKt: click listeners given as Kotlin functions.
package org.jetbrains.anko;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Sdk15ListenersKt {
    public static void onClick(View receiver, Function1<? super View, Unit> l) {
        receiver.setOnClickListener(l::invoke);
    }
}
