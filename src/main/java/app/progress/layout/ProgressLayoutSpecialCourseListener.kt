/*
 * Recomputes, on every global layout pass, how far the progress number label sits along the bar,
 * based on the percentage held in the shared IntRef. Reading widths at layout time avoids the zero
 * widths of unmeasured views.
 */
package app.progress.layout

import android.view.ViewTreeObserver
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.views.layout.ProgressLayoutSpecialCourse
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar
import kotlin.jvm.internal.Ref

internal class ProgressLayoutSpecialCourseListener(private val progressLayout: ProgressLayoutSpecialCourse, private val progressData: Ref.IntRef) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The bar width minus the label width is the maximum shift that 100 percent maps to.
        val dis = progressLayout.findViewById<RoundCornerProgressBar>(R.id.rcp_progress_two).width - progressLayout.findViewById<TextView>(R.id.tv_progress_number).width
        // The Int product is divided by 100.0f. For example, progress 10 with dis 250 gives
        // translationX 25.0 px.
        progressLayout.findViewById<TextView>(R.id.tv_progress_number).translationX = progressData.element * dis / 100.0f

    }
}
