/*
 * On click, looks up the activity's pending action for returnData, then again for dismiss; a null
 * lookup skips that step.
 */
package app.ui.callback

import android.view.View
import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity

class ConfirmButtonClickListener(val binder: ConfirmButtonBinder): View.OnClickListener {
    override fun onClick(v: View?) {
        BasicIntelligentSchoolActivity.getPendingAction(binder.activity)?.returnData()
        BasicIntelligentSchoolActivity.getPendingAction(binder.activity)?.dismiss()
    }
}
