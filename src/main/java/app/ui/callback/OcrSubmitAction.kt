/*
 * Each call raises the activity's OCR count by one and saves the current image through FileSaver.
 * It records the returned uri under the new count, then shows the submit button and refreshes the
 * submit state.
 */
package app.ui.callback

import android.view.View
import android.widget.Button
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.OCRCameraNextActivityNew
import app.gl.shapes.FileSaver
import app.util.OcrStatusChecker
import rx.functions.Action1

class OcrSubmitAction(val activity: OCRCameraNextActivityNew) : Action1<Void> {


    override fun call(t: Void?) {
        // The increment comes first, so the record key is the new count: a prior count of 1
        // records under "2".
        OCRCameraNextActivityNew.setOcrCount(activity, OCRCameraNextActivityNew.getOcrCount(activity) + 1)
        val uri = FileSaver.save(activity.context, activity.getCurrentImage())
        OcrStatusChecker.record(OCRCameraNextActivityNew.getOcrCount(activity).toString(),uri)

        val btnSubmit = activity.findCachedViewById(R.id.btn_submit) as Button
        btnSubmit.visibility = View.VISIBLE
        OCRCameraNextActivityNew.updateSubmitState(activity)
    }
}
