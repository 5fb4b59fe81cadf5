/*
 * Handles the buy and close buttons of the small-course purchase dialog shown from the
 * foreign-teacher connection fragment. Both first do nothing if the host activity is gone, then
 * call setScreenPortrait(false) and log a debug event. Buying opens the purchase page chosen by
 * section ID, and closing finishes the activity.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.ConnectForeignFragment
import com.alvodex.stu.utils.config.KeyMaps
import app.util.BuySmallCourseDialog
import app.util.EventTracker

class ConnectForeignDialogListener(private val fragment: ConnectForeignFragment, private val sectionId: String) : BuySmallCourseDialog.BuySmallCourseListener {
    override fun onBuy() {
        // Dialog callbacks can arrive after the activity is gone, so nothing is touched then.
        if (!fragment.isActivityAlive()) {
            return
        }
        fragment.setScreenPortrait(false)
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示下一页按钮")
        EventTracker.reportCriticalPath("fteacher_5mcourse_startbuy", "course")

        // Section "sv10" opens purchase type 104 with the expansion URL; every other section ID
        // uses 103 with the advanced-knowledge URL.
        when (sectionId) {
            "sv10" -> BuyIntelligentCourseActivity.start2(fragment.activity, 104, KeyMaps.HtmlUrlToBuy.EXPANSION())
            else -> BuyIntelligentCourseActivity.start2(fragment.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE())
        }
    }

    override fun close() {
        if (!fragment.isActivityAlive()) {
            return
        }
        fragment.setScreenPortrait(false)
        EventTracker.reportDebug("没有次数后，点击close按钮，显示下一页按钮")
        fragment.activity.finish()
    }
}
