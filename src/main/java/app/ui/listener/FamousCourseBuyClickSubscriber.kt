/*
 * Rx click action that opens the buy-course screen from the fragment's activity. It passes code
 * 105 and the ADVANCED_DOUBLE purchase URL.
 */
package app.ui.listener

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment
import com.alvodex.stu.utils.config.KeyMaps
import rx.functions.Action1

class FamousCourseBuyClickSubscriber(val fragment: MainGuideFamousCourseSchoolFragment) : Action1<Void> {

    override fun call(aVoid: Void?) {
        BuyIntelligentCourseActivity.start2(fragment.activity, 105, KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE())
    }

}
