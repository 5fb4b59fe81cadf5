/*
 * Scrolls the fragment's mNsvHome view to its top; when the fragment has no view or the lookup
 * returns null, nothing happens.
 */
package app.ui.listener

import android.support.v4.widget.NestedScrollView
import android.view.View
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class IntelligentScrollToTop(val fragment: MainIntelligentCourseFragment) : Runnable {
    override fun run() {
        (fragment.view?.findViewById<View>(R.id.mNsvHome) as NestedScrollView?)?.fullScroll(View.FOCUS_UP)
    }
}
