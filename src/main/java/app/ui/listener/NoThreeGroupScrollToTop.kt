/*
 * Scrolls the fragment's mNsvHome scroll view to its top, found through the fragment's cached-view
 * lookup; the non-null cast throws if that lookup returns null.
 */
package app.ui.listener

import android.support.v4.widget.NestedScrollView
import android.view.View
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

class NoThreeGroupScrollToTop(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Runnable {
    override fun run() {
        (fragment.`_$_findCachedViewById`(R.id.mNsvHome) as NestedScrollView).fullScroll(View.FOCUS_UP)
    }
}
