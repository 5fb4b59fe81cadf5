package app.brivovio.callback

import android.content.Context
import b.b.B.l.za

/**
 * Same as za, except j() always returns -1.
 */
internal class NoSelectionWheelAdapter(context: Context) : za(context) {
    override fun j(): Int {
        return -1
    }
}
