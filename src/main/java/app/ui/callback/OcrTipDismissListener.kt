/*
 * Closes the activity's kickOutDialog when the capture-error tip is clicked.
 */
package app.ui.callback

import android.view.View

/**
 * 操作提醒完成监听
 */
class OcrTipDismissListener(val owner: OcrCameraSubmitAction<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.activity.kickOutDialog.dismiss()
    }
}
