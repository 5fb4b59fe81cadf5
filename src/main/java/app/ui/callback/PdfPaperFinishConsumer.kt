/*
 * Closes the PDF paper screen when the observed event fires.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.PdfPaperActivity
import rx.functions.Action1

class PdfPaperFinishConsumer(private val activity: PdfPaperActivity) : Action1<Void> {

    override fun call(`object`: Void?) {
        activity.finish()
    }
}
