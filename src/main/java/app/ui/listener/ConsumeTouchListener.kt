/*
 * Touch listener that never consumes events: returning false lets the view handle every touch
 * normally.
 */
package app.ui.listener

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
