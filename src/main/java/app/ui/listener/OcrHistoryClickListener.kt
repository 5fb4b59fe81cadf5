/*
 * Opens OcrHistoryActivity from the fragment when the attached view is clicked; the clicked view
 * itself is not used.
 */
package app.ui.listener

import android.view.View

import com.alvodex.stu.ui.activity.OcrHistoryActivity
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment

class OcrHistoryClickListener(private val fragment: IntelligentCourseFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.startActivity(OcrHistoryActivity::class.java)
    }
}
