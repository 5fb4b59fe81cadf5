/*
 * Toggles view visibility: setInvisible hides with INVISIBLE and keeps the layout space, while
 * setVisible hides with GONE and frees it.
 */
package app.ext

import android.view.View

fun View.setInvisible(invisible: Boolean) {
    visibility=if (invisible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.setVisible(visible: Boolean) {
    visibility= if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
