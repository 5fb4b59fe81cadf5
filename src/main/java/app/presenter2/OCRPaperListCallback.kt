/*
 * Callback for an OCR paper-list request on SchoolSeriesPresenter's viewInterface. A non-null list
 * goes to requested; a null body and any failure both end in onNoRecommendCourse.
 */
package app.presenter2

import app.util.EventTracker
import app.util.Logger
import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import com.alvodex.stu.model.OCRPaperList

class OCRPaperListCallback(private val presenter: SchoolSeriesPresenter) : GsonCallback<OCRPaperList>() {
    override fun success(ocrPaperList: OCRPaperList?) {
        if (ocrPaperList != null) {
            presenter.viewInterface.requested(ocrPaperList)
        } else {
            presenter.viewInterface.onNoRecommendCourse()
        }
    }

    /**
     * Failure also logs the message, shows the network error and records a failed homework load
     * with the error code and message.
     */
    override fun failure(retrofitError: RetrofitError) {
        Logger.logDebug(retrofitError.message)
        presenter.viewInterface.onNetworkError(retrofitError)
        presenter.viewInterface.onNoRecommendCourse()
        EventTracker.reportLoadHomework(false, "failure  code:" + retrofitError.code + "message:" + retrofitError.message)
    }

}
