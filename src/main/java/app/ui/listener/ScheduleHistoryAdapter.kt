/*
 * Supplies ThreeTeacherFinishViewHolder as the only view holder type for ScheduleHistory rows.
 * RecyclerArrayAdapter keeps the item list and the context.
 */
package app.ui.listener

import android.content.Context
import android.view.ViewGroup
import com.alvodex.stu.model.ThreeTeacherFinishBean
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleFinishedFragment
import app.ui.adapter.ThreeTeacherFinishViewHolder
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 3T老师页面的已结束课程列表适配器
 */
class ScheduleHistoryAdapter(private val fragment: ThreeTeacherScheduleFinishedFragment,
                             context: Context) : RecyclerArrayAdapter<ThreeTeacherFinishBean.ScheduleHistory>(context) {
    /**
     * viewType is ignored, so every position gets the same holder type. The parent may be null and
     * is passed on as is.
     */
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return ThreeTeacherFinishViewHolder(getContext(), parent)
    }
}
