/*
 * Handles a failed member-info request on the advance page by logging the throwable, passing it to
 * the view and then showing the student identity as null.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class AdvanceErrorAction(val presenter: AdvanceCoursePresenter): Action1<Throwable?> {
    override fun call(th: Throwable?) {
        EventTracker.reportDebug("advance页面获取会员信息失败$th")
        presenter.view.onError2(th)
        presenter.view.showStudentIdentity(null)
    }
}
