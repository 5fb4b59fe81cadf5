/*
 * Recycler adapter of PaperBookCourse items that creates a PaperBookListItem holder from the
 * adapter's context for each new row.
 */
package app.ui.listener

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.PaperBookListItem
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.fragment.AppLearnFragment
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class PaperBookCourseAdapter(val fragment: AppLearnFragment, context: Context) : RecyclerArrayAdapter<PaperBookCourse>(context) {
    /**
     * viewType is not consulted, so every row uses the same holder type.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return PaperBookListItem(context, parent)
    }
}
