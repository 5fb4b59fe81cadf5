/*
 * Rx action that, while the fragment's activity is alive, shows a CallPhonePopup horizontally
 * centred over the activity's decor view; the activity must be a BaseActivity or the cast throws.
 */
package app.brivovio.callback

import android.view.Gravity
import android.widget.PopupWindow
import app.common.widget.dialog.CallPhonePopup
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment
import rx.functions.Action1

class PopupShowAction<T>(private val fragment: BrivoVioOnlineCourseFragment) : Action1<Void> {
    override fun call(v: Void?) {
        if (!fragment.isActivityAlive()) {
            return
        }
        val callPhonePopup: PopupWindow = CallPhonePopup(fragment.activity as BaseActivity)
        callPhonePopup.showAtLocation(fragment.activity.window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
