/*
 * Refresh step for the famous school course page: on the UI thread it redraws both adapters and
 * adds 10000 to the fragment's systemTime.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

/**
 * 名校刷新
 */
class FamousCourseRefreshRunnable(private val famousCourseFragment: MainGuideFamousCourseSchoolFragment) : Runnable {

    override fun run() {
        famousCourseFragment.activity.runOnUiThread {
            famousCourseFragment.adapter.notifyDataSetChanged()
            famousCourseFragment.charityAdapter.notifyDataSetChanged()
            famousCourseFragment.systemTime += 10000
        }
    }
}
