/*
 * Handles the phone-service click on the guide school fragment, opening the call popup over the
 * activity window when the service is enabled.
 */
package app.ui.listener

import android.view.Gravity
import android.widget.PopupWindow

import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

import app.util.EventTracker
import app.common.widget.dialog.CallPhonePopup

import rx.functions.Action1

class GuideSchoolPhoneServiceClickAction(val fragment: MainGuideFamousCourseSchoolFragment): Action1<Void?> {
    override fun call(aVoid: Void?) {
        // The check comes before tracking, so a disabled service records no click event.
        if (!fragment.isPhoneServiceEnabled()) {
            return
        }
        EventTracker.reportButtonClick("phone_service", "china_course")
        // The host activity must be a BaseActivity, or this cast throws.
        val phonePopup: PopupWindow = CallPhonePopup(fragment.activity as BaseActivity)
        phonePopup.showAtLocation(fragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
