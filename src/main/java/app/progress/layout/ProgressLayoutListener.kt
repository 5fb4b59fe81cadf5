/*
 * On each global layout pass, moves the progress number label along the RoundCornerProgressBar so
 * its offset follows the percentage in the shared IntRef. Widths are read here because views
 * report zero width before they are measured. A later change to the IntRef shows on the next
 * layout pass.
 */
package app.progress.layout

import android.view.ViewTreeObserver
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.views.layout.ProgressLayout
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar
import kotlin.jvm.internal.Ref

internal class ProgressLayoutListener(private val progressLayout: ProgressLayout, private val progressData: Ref.IntRef) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // dis is the free room for the label: the bar width minus the label width.
        val dis = progressLayout.view.findViewById<RoundCornerProgressBar>(R.id.rcp_progress_two).width - progressLayout.view.findViewById<TextView>(R.id.tv_progress_number).width
        // For example, a bar of 400 px, a label of 60 px and a progress of 25 give dis 340 and a
        // translationX of 85 px. The float divisor keeps fractions.
        progressLayout.view.findViewById<TextView>(R.id.tv_progress_number).translationX = progressData.element * dis / 100.0f

    }
}
