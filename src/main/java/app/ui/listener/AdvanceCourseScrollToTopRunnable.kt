/*
 * Scrolls the fragment's mNsvHome view to its top when run. It needs the fragment to have a view,
 * because a null lookup fails the non-null cast.
 */
package app.ui.listener

import android.support.v4.widget.NestedScrollView
import android.view.View
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseScrollToTopRunnable(val fragment: AdvanceIntelligentCourseFragment) : Runnable {

    override fun run() {
        (fragment.view?.findViewById<View>(R.id.mNsvHome) as NestedScrollView).fullScroll(View.FOCUS_UP)
    }

}
