/*
 * On item click, it reads the PaperBookCourse at that position from the activity's adapter. It
 * puts the course's grade and title into a Bundle and opens IntelligentWordBookActivity with it.
 */
package app.ui.callback

import android.os.Bundle
import com.alvodex.stu.model.PaperBookCourse
import com.alvodex.stu.ui.activity.IntelligentWordAllActivity
import com.alvodex.stu.ui.activity.IntelligentWordBookActivity
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class PaperBookItemClickListener(val activity: IntelligentWordAllActivity) : RecyclerArrayAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        // The cast throws if the item at that position is not a PaperBookCourse.
        val course = activity.getAdapter().getItem(position) as PaperBookCourse
        val bundle = Bundle()
        bundle.putString("grade", course.grade)
        bundle.putString("title", course.title)
        IntelligentWordAllActivity.startActivityFor(activity, IntelligentWordBookActivity::class.java, bundle)
    }
}
