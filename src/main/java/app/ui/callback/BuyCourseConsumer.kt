/*
 * Opens the course purchase page for the list screen's current course type, picking a request code
 * and a purchase URL for each type.
 */
package app.ui.callback

import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.ui.activity.BuyIntelligentCourseActivity
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.alvodex.stu.utils.config.KeyMaps
import rx.functions.Action1

class BuyCourseConsumer(private val activity: IntelligentCourseListActivity) : Action1<Void> {


    override fun call(`object`: Void?) {
        // StringUtils.equals compares null-safely, so a null or unlisted type matches no branch
        // and the click does nothing. KNOWLEDGE and WORD share the ADVANCED_WORD URL but use
        // request codes 104 and 101.
        if (StringUtils.equals(activity.type, "KNOWLEDGE")) {
            BuyIntelligentCourseActivity.start2(activity.activity, 104, KeyMaps.HtmlUrlToBuy.ADVANCED_WORD())
        } else if (StringUtils.equals(activity.type, "READING")) {
            BuyIntelligentCourseActivity.start2(activity.activity, 104, KeyMaps.HtmlUrlToBuy.EXPANSION())
        } else if (StringUtils.equals(activity.type, "PAPER_TEXTBOOK_WORD")) {
            BuyIntelligentCourseActivity.start2(activity.activity, 101, KeyMaps.HtmlUrlToBuy.BASIC())
        } else if (StringUtils.equals(activity.type, "WORD")) {
            BuyIntelligentCourseActivity.start2(activity.activity, 101, KeyMaps.HtmlUrlToBuy.ADVANCED_WORD())
        }
    }
}
