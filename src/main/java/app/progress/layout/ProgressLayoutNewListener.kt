/*
 * Keeps the progress number label positioned along the bar in proportion to the IntRef percentage.
 * It recomputes on every global layout, after widths are known.
 */
package app.progress.layout

import android.view.ViewTreeObserver
import android.widget.TextView
import com.alvodex.stu.R
import com.alvodex.stu.views.layout.ProgressLayoutNew
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar
import kotlin.jvm.internal.Ref

internal class ProgressLayoutNewListener(private val progressLayout: ProgressLayoutNew, private val progressData: Ref.IntRef) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The distance the label can travel is the bar width minus its own width, so 100 shifts it
        // by that full amount.
        val dis = progressLayout.findViewById<RoundCornerProgressBar>(R.id.rcp_progress_two).width - progressLayout.findViewById<TextView>(R.id.tv_progress_number).width
        // With progress 50, a bar of 300 px and a label of 40 px: 50 × 260 / 100.0f gives an
        // offset of 130 px.
        progressLayout.findViewById<TextView>(R.id.tv_progress_number).translationX = progressData.element * dis / 100.0f

    }
}
