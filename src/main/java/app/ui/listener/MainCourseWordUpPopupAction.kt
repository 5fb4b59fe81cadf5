/*
 * On each click event, if the host activity is alive, logs a phone-service button click and shows
 * a call-phone popup at the horizontal centre of the activity's window.
 */
package app.ui.listener

import android.view.Gravity
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment
import app.common.widget.dialog.CallPhonePopup
import app.util.EventTracker
import rx.functions.Action1

class MainCourseWordUpPopupAction(private val fragment: MainIntelligentCourseFragment) : Action1<Void> {
    override fun call(aVoid: Void?) {
        if (!fragment.isActivityAlive()) {
            return
        }
        EventTracker.reportButtonClick("phone_service", "china_course")
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        val callPhonePopup = CallPhonePopup(fragment.activity as BaseActivity)
        callPhonePopup.showAtLocation(fragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
