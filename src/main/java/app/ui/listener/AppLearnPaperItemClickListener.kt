/*
 * Opens the paper activity for the tapped paper-book course. It passes the book id and name, plus
 * the fragment's grade list and course type, in a bundle.
 */
package app.ui.listener

import android.os.Bundle
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.activity.AppLearnPaperActivity
import com.alvodex.stu.ui.fragment.AppLearnFragment
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class AppLearnPaperItemClickListener(val fragment: AppLearnFragment) : RecyclerArrayAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // Ignores positions outside 0 to count-1, such as -1, or an index left stale after the
        // list shrank.
        if (position < 0 || position > fragment.adapter.count - 1) {
            return
        }
        val course = fragment.adapter.getItem(position) as PaperBookCourse
        val bundle = Bundle()
        // The grade list and type come from the fragment, not from the tapped course.
        bundle.putStringArrayList("intelligent_course_grade", fragment.gradeParamList)
        bundle.putLong("ocr_ai_book_id", course.bookId)
        bundle.putString("ocr_ai_book_name", course.getBookName())
        bundle.putString("intelligent_course_type", fragment.type)
        fragment.startActivity(AppLearnPaperActivity::class.java, bundle)
    }

}
