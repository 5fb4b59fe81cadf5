package app.core.presenter

import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.model.IntelligentPaperCourse
import rx.functions.Action1

internal class IntelligentWordCourseAction(val presenter: BrivoVioOnlineCoursePresenterImpl) : Action1<String> {
    override fun call(t: String?) {
        presenter.view.showWordData(GsonU.convert(t, IntelligentPaperCourse::class.java))
    }
}
