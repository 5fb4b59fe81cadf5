/*
 * Slides the study-count label along the progress bar in proportion to the second progress value,
 * which is treated as a percentage of the bar's current width.
 */
package app.ui.listener

import android.widget.TextView
import cn.selvonia.commons.tools.DensityU
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment
import com.alvodex.stu.views.LBProgressbar

class LearnProgressRunnable(private val fragment: MainIntelligentCourseNoThreeGroupFragment, private val progressWidths: FloatArray) : Runnable {
    override fun run() {
        val progressbar = fragment.view?.findViewById<LBProgressbar>(R.id.lb_progressbar)
        // If the fragment's view or the bar is missing, nothing moves.
        if (progressbar != null) {
            val itemWidth = progressbar.width
            // Values over 100 are clamped, and the clamp is written back into the caller's array.
            if (progressWidths[1] > 100) {
                progressWidths[1] = 100f
            }
            val tvStudyCourseCount = fragment.view!!.findViewById<TextView>(R.id.tv_study_course_count)

            // 20 dp is held back from the width. For example, a 300 px bar at density 2 leaves 260
            // px, and 50 moves the label 130 px.
            val distance = itemWidth - DensityU.dip2px(fragment.activity, 20f)
            tvStudyCourseCount.translationX = progressWidths[1] * distance / 100
        }
    }
}
