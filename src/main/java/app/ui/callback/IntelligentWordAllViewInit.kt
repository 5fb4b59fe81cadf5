/*
 * A function object that builds a new IntelligentWordPresenter, bound to the held activity, each
 * time it is invoked.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentWordAllActivity
import app.presenter2.IntelligentWordPresenter

/**
 * 智能练词页面的presenter创建函数
 */
class IntelligentWordAllViewInit(val activity: IntelligentWordAllActivity) : () -> IntelligentWordPresenter {
    override fun invoke(): IntelligentWordPresenter {
        return IntelligentWordPresenter(activity)
    }
}
