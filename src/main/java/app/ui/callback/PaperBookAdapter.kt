package app.ui.callback

import android.content.Context
import android.view.ViewGroup
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.activity.IntelligentWordBookActivity
import app.ui.adapter.CourseBookItem
import g.h.a.a.a_2
import g.h.a.a.m_2

class PaperBookAdapter(val activity: IntelligentWordBookActivity, context: Context?) : m_2<PaperBookCourse>(context) {

    override fun c(parent: ViewGroup?, viewType: Int): a_2<*> {
        // Every view type builds a CourseBookItem from g() and the parent, and viewType is not
        // read.
        return CourseBookItem(g(), parent)
    }
}
