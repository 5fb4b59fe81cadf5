/*
 * Error handler for the member info request. It logs the error, forwards it to view.onError2, then
 * shows a null identity, the same state the view gets for an unparsable response.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class MemberInfoErrorAction(private val presenter: TeachingMaterialPresenter2): Action1<Throwable>{
    override fun call(t: Throwable?) {
        EventTracker.reportDebug("advance页面获取会员信息失败"+t)
        presenter.view.onError2(t)
        presenter.view.showStudentIdentity(null)
    }
}
