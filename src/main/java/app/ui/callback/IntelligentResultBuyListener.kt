/*
 * Handles the two outcomes of the buy dialog shown on the result screen once no attempts remain.
 * Both paths return early if the activity is no longer alive. Otherwise both post a connect event
 * with false, log a debug message and finish the activity. Buying also logs a button click and
 * opens the purchase page chosen by clazzType.
 */
package app.ui.callback

import app.util.BuySmallCourseDialog
import app.util.EventTracker
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.alvodex.stu.utils.config.KeyMaps

class IntelligentResultBuyListener(val resultActivity: IntelligentResultActivity) : BuySmallCourseDialog.BuySmallCourseListener{
    override fun onBuy() {
        if (!resultActivity.isActivityAlive()) return
        resultActivity.postConnectEvent(false)
        EventTracker.reportDebug("没有次数后，点击购买按钮，显示下一页按钮")
        EventTracker.reportButtonClick("fteacher_5mcourse_startbuy", "course")
        // Type "sv10" opens the purchase page with code 104 and the expansion URL; any other value
        // uses 103 and the advanced-knowledge URL.
        when(resultActivity.clazzType){
            "sv10" ->{
                BuyIntelligentCourseActivity.start2(resultActivity.activity, 104, KeyMaps.HtmlUrlToBuy.EXPANSION())
            }
            else ->{
                BuyIntelligentCourseActivity.start2(resultActivity.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE())
            }
        }
        resultActivity.finish()
    }

    override fun close() {
        if (!resultActivity.isActivityAlive()) return
        resultActivity.postConnectEvent(false)
        EventTracker.reportDebug("没有次数后，点击close按钮，显示下一页按钮")
        resultActivity.finish()
    }
}
