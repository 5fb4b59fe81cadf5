/*
 * Click action on the practice screen that opens the course purchase page through start2. It
 * passes the code 102 and the advanced-knowledge purchase URL from KeyMaps.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.PracticePutRightActivity
import com.alvodex.stu.utils.config.KeyMaps
import rx.functions.Action1

class BuyAdvancedCourseAction(
    val activity: PracticePutRightActivity
) : Action1<Void> {

    override fun call(v: Void?) {
        BuyIntelligentCourseActivity.start2(activity.activity, 102, KeyMaps.HtmlUrlToBuy.ADVANCED_KNOWLEDGE())
    }
}
