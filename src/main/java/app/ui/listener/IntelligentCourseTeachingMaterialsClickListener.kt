/*
 * Routes a tap on the teaching-materials entry by fragment state. When isNew is true, the
 * knowledge screen opens with the catalog ID, the books, the unit position and the semester colour
 * flag. Otherwise catalog ID 100 starts no screen. Any other catalog opens the bookshelf screen
 * with its title and catalog ID.
 */
package app.ui.listener

import android.os.Bundle
import android.view.View
import cn.selvonia.commons.tools.GsonU
import com.alvodex.stu.ui.activity.TeachingMaterialsBooksSelfActivity
import com.alvodex.stu.ui.activity.TeachingMaterialsKnowledgeActivity
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment

class IntelligentCourseTeachingMaterialsClickListener(private val fragment: IntelligentCourseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // isNew is checked first, so it wins even when the catalog ID is 100.
        if (fragment.isNew) {
            val extra = Bundle()
            extra.putLong("catalog_id", fragment.catalogId)
            // The books are passed as the string GsonU.string produces, because a Bundle entry
            // here holds a String.
            extra.putString("books", GsonU.string(fragment.books))
            extra.putInt("unit", fragment.unitPosition)
            extra.putBoolean("semester_color", fragment.semesterColor)
            fragment.startActivity(TeachingMaterialsKnowledgeActivity::class.java, extra)
        } else if (fragment.catalogId == 100L) {
            val isUpdate = fragment.parentFragment is MainGuideTeachingMaterialsFragment
        } else {
            val extra = Bundle()
            extra.putString("title", fragment.title)
            extra.putLong("catalog_id", fragment.catalogId)
            fragment.startActivity(TeachingMaterialsBooksSelfActivity::class.java, extra)
        }
    }

}
