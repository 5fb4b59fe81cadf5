package app.ui.callback

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.PaperBookCourseItem
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.activity.IntelligentWordAllActivity
import g.h.a.a.a_2
import g.h.a.a.m_2

/**
 * 试卷书课程列表的适配器
 */
class PaperBookListAdapter(val activity: IntelligentWordAllActivity, context: Context) : m_2<PaperBookCourse>(context) {

    /**
     * Every view type gets the same item view, built from g() and the parent group.
     */
    override fun c(group: ViewGroup?, viewType: Int): a_2<*> = PaperBookCourseItem(this@PaperBookListAdapter.g(), group)
}
