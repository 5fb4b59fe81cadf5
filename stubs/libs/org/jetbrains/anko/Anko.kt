// Stand-in for Anko's extension properties and functions (textColor, backgroundResource, onClick).
@file:JvmName("AnkoExtensionsKt")
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

var View.backgroundResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(v) = setBackgroundResource(v)

fun View.onClick(l: (View?) -> Unit) = Sdk15ListenersKt.onClick(this, l)
