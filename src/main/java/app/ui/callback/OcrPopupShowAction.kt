/*
 * Shows a CallPhonePopup centred horizontally over the activity window's decor view. The
 * activity's context is cast to BaseActivity with "as", so the cast throws if that context is
 * anything else.
 */
package app.ui.callback

import android.view.Gravity
import com.alvodex.stu.ui.activity.OCRAiExerciseBookActivity
import com.alvodex.stu.ui.commons.BaseActivity
import app.common.widget.dialog.CallPhonePopup
import rx.functions.Action1

class OcrPopupShowAction(val activity: OCRAiExerciseBookActivity) : Action1<Void> {
    override fun call(aVoid: Void?) {
        val callPhonePopup = CallPhonePopup(activity.context as BaseActivity)
        val window = activity.activity.window
        callPhonePopup.showAtLocation(window.decorView, Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
