/*
 * Smooth scroller whose vertical snap preference of -1, SNAP_TO_START, lines the target item up
 * with the top of the list.
 */
package app.brivovio.callback

import android.content.Context
import android.support.v7.widget.LinearSmoothScroller

internal class NoSelectionWheelAdapter(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
