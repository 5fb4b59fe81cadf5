/*
 * Rx click action for the bottom purchase ad. It logs a debug event, then opens the buy screen
 * from the fragment's activity, passing code 103 and the ADVANCED_DOUBLE purchase URL.
 */
package app.ui.listener

import app.util.EventTracker
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import com.alvodex.stu.utils.config.KeyMaps
import rx.functions.Action1

class NoThreeGroupBuyClickSubscriber(val fragment: MainIntelligentCourseNoThreeGroupFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        EventTracker.reportDebug("点击没有购买三件套的购买广告，底部的广告")
        BuyIntelligentCourseActivity.start2(fragment.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE())
    }

}
