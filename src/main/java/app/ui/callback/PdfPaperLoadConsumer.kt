/*
 * On the observed event, calls isTranslucent on the PDF paper activity.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.PdfPaperActivity
import rx.functions.Action1

class PdfPaperLoadConsumer(private val activity: PdfPaperActivity) : Action1<Void> {
    override fun call(`object`: Void?) {
        activity.isTranslucent()
    }
}
