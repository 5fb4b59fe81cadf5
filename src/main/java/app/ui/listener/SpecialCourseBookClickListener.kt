/*
 * Item click listener for a special course book list. It opens SpecialCourseActivity with the
 * book's id, its name and the fixed type SYNC_SPECIAL_COURSE, starting it from the parent
 * factory's fragment.
 */
package app.ui.listener

import android.os.Bundle
import app.adapter.SyncSpecialAdapter
import org.apache.commons.lang3.StringUtils
import com.alvodex.stu.model.SpecialCourseBean
import com.alvodex.stu.ui.activity.SpecialCourseActivity

class SpecialCourseBookClickListener(private val parent: SyncSpecialCourseAdapterFactory): SyncSpecialAdapter.OnItemClick {
    override fun onItemClick(bookBean: SpecialCourseBean.BooksBean) {
        val bundle = Bundle()
        bundle.putLong("catalog_id", bookBean.id)
        bundle.putString("title", bookBean.name)
        bundle.putString("type", "SYNC_SPECIAL_COURSE")
        // The finish flag is added only for status LEARNING; any other status, or null, leaves the
        // key absent rather than false.
        if (StringUtils.equals(bookBean.status, "LEARNING")) {
            bundle.putBoolean("finish", true)
        }
        parent.fragment.startActivity(SpecialCourseActivity::class.java, bundle)
    }
}
