/*
 * On click, sends users who hold neither paper authorization to the purchase page. Everyone else
 * gets the shared picture sheet, whose choices come back through CourseListCallback.
 */
package app.ui.callback

import app.guide.shade.PictureSheet
import app.util.StudentIdentityChecker
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.utils.config.KeyMaps
import rx.functions.Action1

class CoursePurchaseConsumer(val activity: IntelligentCourseListActivity) : Action1<Void> {

    override fun call(`object`: Void?) {
        val has = StudentIdentityChecker.hasPaperV1Auth(null)
        val hasAuth = StudentIdentityChecker.hasPaperTextbookAuth(null)
        if (!has && !hasAuth) {
            BuyIntelligentCourseActivity.start2(activity.activity, 103, KeyMaps.HtmlUrlToBuy.ADVANCED_DOUBLE())
        } else {
            // The sheet is cached on the activity and reused, but init still runs on every click
            // before show.
            if (activity.popup == null) {
                activity.popup = PictureSheet.getInstance()
            }
            activity.popup!!.init(activity)
            activity.popup!!.show()
            // Passing this gives the callback access to activity.
            activity.popup!!.setListener(CourseListCallback(this))
        }
    }
}
