/*
 * Scrolls the fragment's mNsvHome scroll view so that content at the given on-screen y offset
 * moves up to the view's top. The view's on-screen top is measured once and cached on the fragment
 * for later runs; the scroll is started with both a fling and a smooth scroll.
 */
package app.ui.listener

import android.view.View
import android.support.v4.widget.NestedScrollView
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class IntelligentScrollToOffset(val fragment: MainIntelligentCourseFragment,
                                val offset: Int
) : Runnable {
    override fun run() {
        // Remember the scroll view's top on screen once, then scroll by the remaining distance
        if (fragment.nestedScrollViewTop == 0) {
            val location = IntArray(2)
            (fragment.view?.findViewById<View>(R.id.mNsvHome) as NestedScrollView).getLocationOnScreen(location)
            // Zero also means not measured, so a view whose real top is 0 is measured again on
            // every run.
            fragment.nestedScrollViewTop = location[1]
        }
        // Example: offset 900 with the view's top at 200 scrolls down by 700; an offset above the
        // top gives a negative value and scrolls up.
        val realOffset = offset - fragment.nestedScrollViewTop
        (fragment.view?.findViewById<View>(R.id.mNsvHome) as NestedScrollView).fling(realOffset)
        (fragment.view?.findViewById<View>(R.id.mNsvHome) as NestedScrollView).smoothScrollBy(0, realOffset)
    }
}
