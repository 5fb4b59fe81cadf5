/*
 * Handles a failed member-info request by logging it, passing the error on and clearing the shown
 * identity.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

class IdentityInfoErrorAction(private val presenter: TeachingMaterialPresenter3) : Action1<Throwable> {
  override fun call(t: Throwable) {
    EventTracker.reportDebug("新书架页面获取会员信息失败" + t)
    presenter.view.onError2(t)
    // Passing null resets the identity so stale member data is not shown.
    presenter.view.setStudentIdentity(null)
  }
}
