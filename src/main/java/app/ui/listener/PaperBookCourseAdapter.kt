package app.ui.listener

import android.content.Context
import android.view.ViewGroup
import app.ui.adapter.PaperBookListItem
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.fragment.AppLearnFragment
import recycler.adapter.EasyAdapter
import recycler.adapter.EasyViewHolder

/**
 * Every row is a PaperBookListItem; viewType is ignored, so the list has one row layout.
 */
class PaperBookCourseAdapter(val fragment: AppLearnFragment, context: Context) : EasyAdapter<PaperBookCourse>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): EasyViewHolder<*> {
        return PaperBookListItem(context, parent)
    }
}
