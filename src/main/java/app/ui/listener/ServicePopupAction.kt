/*
 * Click action for the phone service button: it reports the click, then shows a call phone popup
 * over the activity's window, centered horizontally.
 */
package app.ui.listener

import android.view.Gravity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.common.widget.dialog.CallPhonePopup
import app.util.EventTracker
import rx.functions.Action1

class ServicePopupAction(private val intelligentCourseFragment: MainIntelligentCourseFragment) : Action1<Void> {

    override fun call(ignored: Void?) {
        // The popup needs a BaseActivity, so a host of any other type, or null, ends the click
        // before the report.
        if (intelligentCourseFragment.activity !is BaseActivity) {
            return
        }
        EventTracker.reportButtonClick("phone_service", "china_course")
        val pop = CallPhonePopup(intelligentCourseFragment.activity as BaseActivity)
        pop.showAtLocation(intelligentCourseFragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
