/*
 * Recycler adapter for PaperBookCourse items. It builds every row as a PaperBookCourseItem, using
 * the adapter's context and the parent group.
 */
package app.ui.callback

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.PaperBookCourseItem
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.activity.IntelligentWordAllActivity
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 试卷书课程列表的适配器
 */
class PaperBookListAdapter(val activity: IntelligentWordAllActivity, context: Context) : RecyclerArrayAdapter<PaperBookCourse>(context) {

    /**
     * The viewType argument plays no role here, so every row gets the same holder type.
     */
    override fun OnCreateViewHolder(group: ViewGroup?, viewType: Int): BaseViewHolder<*> = PaperBookCourseItem(this@PaperBookListAdapter.getContext(), group)
}
