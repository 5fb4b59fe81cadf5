/*
 * Presenter that turns review-view callbacks into network calls. Teacher info and polling requests
 * go through one CommentApi held for the presenter's lifetime. Each heartbeat instead creates a
 * new ReviewApi and passes an EmptyStringCallback.
 */
package app.presenter2

import app.api.CommentApi
import app.api.ReviewApi
import app.core.speech.BasePresenter
import app.core.speech.EventTracker
import app.presenter.ReviewView
import app.ui.contract.TeacherWorkView
import com.alvodex.stu.model.ReviewStateInfo

class ReviewPresenter6(val viewInterface: TeacherWorkView) : BasePresenter(), EventTracker, ReviewView {

    var ready: Boolean = false

    private val interactor = CommentApi()

    /**
     * Fetches teacher info for teacherId; TeacherInfoCallback2 receives the result.
     */
    override fun showReviewError(teacherId: String) {
        interactor.fetchTeacherInfo(teacherId, TeacherInfoCallback2(this))
    }

    /**
     * Sends a polling request for the course. clazzType goes both to the request and to
     * MatchResponseCallback.
     */
    override fun showReviewResult(courseId: String, clazzType: String) {
        interactor.sendPollingTouch(courseId, clazzType, MatchResponseCallback(this, clazzType))
    }

    override fun showReviewState(reviewStateInfo: ReviewStateInfo) {
        ReviewApi().sendReviewHeartbeat(reviewStateInfo, EmptyStringCallback())
    }

    override fun trackEvent(event: String?, label: String?, params: MutableMap<String, Any>?) {
    }
}
