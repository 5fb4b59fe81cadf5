/*
 * Click handler that starts BuyIntelligentCourseActivity from the fragment's activity with 101 and
 * the BASIC purchase URL, then dismisses the fragment's dialog when it is non-null.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import com.alvodex.stu.utils.config.KeyMaps

class BuyIntelligentCourseClick(val fragment: MainIntelligentCourseFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        BuyIntelligentCourseActivity.start2(fragment.activity, 101, KeyMaps.HtmlUrlToBuy.BASIC())
        fragment.customDialog?.dismiss()
    }
}
