/*
 * View contract for review screens that extends the imported EventTracker, used here under the
 * name BaseView, to show review state, errors and results.
 */
package app.presenter

import app.core.speech.EventTracker as BaseView
import com.alvodex.stu.model.ReviewStateInfo

interface ReviewView : BaseView {
    fun showReviewState(reviewStateInfo: ReviewStateInfo)

    fun showReviewError(message: String)

    fun showReviewResult(reviewType: String, testresult: String)
}
