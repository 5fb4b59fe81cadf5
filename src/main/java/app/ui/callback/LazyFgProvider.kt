package app.ui.callback

import app.contract.IntelligentCourseListContract
import app.presenter2.AdvanceIntelligentPresenter
import com.alvodex.stu.ui.activity.IntelligentCourseListActivity

class LazyFgProvider(private val activity: IntelligentCourseListActivity) : () -> IntelligentCourseListContract.Presenter {
    override fun invoke(): IntelligentCourseListContract.Presenter {
        return AdvanceIntelligentPresenter(activity)
    }
}
