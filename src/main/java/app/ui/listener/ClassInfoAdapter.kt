/*
 * Recycler adapter for ClassInfo items in the unfinished three-teacher schedule list, building
 * each row holder from the adapter's own context.
 */
package app.ui.listener

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.ThreeTeacherUnfinishViewHolder
import com.alvodex.stu.model.ClassInfo
import com.alvodex.stu.ui.fragment.ThreeTeacherScheduleUnfinishedFragment
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class ClassInfoAdapter(private val scheduleUnfinishedFragment: ThreeTeacherScheduleUnfinishedFragment, context: Context) : RecyclerArrayAdapter<ClassInfo>(context) {
    /**
     * viewType is ignored, so every row uses the same holder type.
     */
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return ThreeTeacherUnfinishViewHolder(getContext(), parent)
    }
}
