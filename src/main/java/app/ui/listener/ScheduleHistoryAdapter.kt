package app.ui.listener

import android.content.Context
import android.view.ViewGroup
import com.alvodex.stu.model.ThreeTeacherFinishBean
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleFinishedFragment
import app.ui.adapter.ThreeTeacherFinishViewHolder
import g.h.a.a.a_2
import g.h.a.a.m_2

/**
 * 3T老师页面的已结束课程列表适配器
 */
class ScheduleHistoryAdapter(private val fragment: ThreeTeacherScheduleFinishedFragment,
                             context: Context) : m_2<ThreeTeacherFinishBean.ScheduleHistory>(context) {
    /**
     * Every view type gets a ThreeTeacherFinishViewHolder; viewType is not used.
     */
    override fun c(parent: ViewGroup?, viewType: Int): a_2<*> {
        return ThreeTeacherFinishViewHolder(g(), parent)
    }
}
