/*
 * Toggles a bookshelf section between its full book list and a collapsed list. The tv_course_up
 * label text is the only record of which list is showing. Both lists and the adapter are read
 * through ObjectRefs at click time.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.model.Books
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * @Description 课程整理的点击事件
 */
class CourseUpListener(val fragment: BookShelfMoreAdapter.ViewHolder,
                       val adapter: Ref.ObjectRef<BookShelfAdapter>,
                       val fullList: Ref.ObjectRef<ArrayList<Books>>,
                       val collapsedList: Ref.ObjectRef<List<Books>>): View.OnClickListener {
    override fun onClick(v: View?) {
        // If the label equals up_all_course, the full list is loaded and the label changes to
        // check_all. Otherwise the collapsed list is loaded and the label goes back to
        // up_all_course.
        if (fragment.itemView.findViewById<TextView>(R.id.tv_course_up).text == fragment.itemView.context.resources.getString(R.string.up_all_course)) {
            // Clearing first means the adapter ends with only the chosen list, not both lists
            // appended.
            adapter.element.clear()
            adapter.element.addAll(fullList.element)
            fragment.itemView.findViewById<TextView>(R.id.tv_course_up).text = fragment.itemView.context.getString(R.string.check_all)
        } else {
            adapter.element.clear()
            adapter.element.addAll(collapsedList.element)
            fragment.itemView.findViewById<TextView>(R.id.tv_course_up).text = fragment.itemView.context.resources.getString(R.string.up_all_course)
        }
    }
}
