/*
 * Handles the OCR paper list reply for IntelligentCoursePresenter.loadNext. A non-null body goes
 * to the view's requested, and a null body counts as requestFailure. On failure it logs the
 * message, passes the error to onNetworkError and calls requestFailure. It then reports a failed
 * paper homework choice with the error code and message.
 */
package app.presenter2

import cn.selvonia.commons.converter.GsonCallback
import cn.selvonia.commons.converter.RetrofitError
import app.util.EventTracker
import app.util.Logger
import com.alvodex.stu.model.OCRPaperList

class OcrPaperListCallback(private val presenter: IntelligentCoursePresenter) : GsonCallback<OCRPaperList>() {
    override fun success(oCRPaperList: OCRPaperList?) {
        if (oCRPaperList != null) {
            IntelligentCoursePresenter.getView(presenter).requested(oCRPaperList)
        } else {
            IntelligentCoursePresenter.getView(presenter).requestFailure()
        }
    }


    override fun failure(retrofitError: RetrofitError) {
        Logger.logDebug(retrofitError.message)
        IntelligentCoursePresenter.getView(presenter).onNetworkError(retrofitError)
        IntelligentCoursePresenter.getView(presenter).requestFailure()
        EventTracker.reportPaperHomeworkChoice(false, "failure" + "  code:" + retrofitError.getCode() + "message:" + retrofitError.message)
    }
}
