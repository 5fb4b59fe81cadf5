package app.ui.callback

import android.view.View

class OcrDialogConfirmListener(val owner: OcrCameraCountCheckAction<*>) : View.OnClickListener {

    override fun onClick(view: android.view.View) {
        owner.activity.dismissDialog()
    }
}
