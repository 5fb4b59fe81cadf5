/*
 * When membership info fails to load, logs the error as debug, forwards it to the view, then calls
 * showHaveThreeGroupOrAd with null.
 */
package app.presenter2

import app.util.EventTracker
import rx.functions.Action1

/**
 * 获取会员信息失败回调
 */
class MembershipErrorAction(val presenter: MainIntelligentCoursePresenter) : Action1<Throwable> {
    override fun call(t: Throwable) {
        EventTracker.reportDebug("智能三件套页面获取会员信息失败" + t.toString())
        this.presenter.view.onError2(t)
        this.presenter.view.showHaveThreeGroupOrAd(null)
    }
}
