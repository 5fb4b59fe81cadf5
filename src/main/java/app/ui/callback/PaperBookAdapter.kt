/*
 * Recycler adapter over PaperBookCourse items that builds every row holder as a CourseBookItem
 * from the adapter's context. The activity is kept as a property.
 */
package app.ui.callback

import android.content.Context
import android.view.ViewGroup
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.activity.IntelligentWordBookActivity
import app.ui.adapter.CourseBookItem
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class PaperBookAdapter(val activity: IntelligentWordBookActivity, context: Context?) : RecyclerArrayAdapter<PaperBookCourse>(context) {

    /**
     * viewType is ignored, so every row gets the same holder type.
     */
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return CourseBookItem(context, parent)
    }
}
