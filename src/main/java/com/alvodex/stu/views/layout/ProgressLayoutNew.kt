/*
 * Draws a grade breakdown as layered progress bars, with a percentage label that follows the end
 * of the fill. setProgressData keeps a running total of the grade percents, writes it into the
 * first bar or the second bar's secondary or main progress depending on each entry's text, sets
 * the bar height, and passes the total to setProgressNumber. setProgressNumber registers a
 * global-layout listener that re-positions the label, replacing any listener left by an earlier
 * call.
 */
package com.alvodex.stu.views.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.alvodex.stu.R
import com.alvodex.stu.model.Knowledge
import kotlinx.android.synthetic.main.layout_progress_new.view.*

class ProgressLayoutNew : LinearLayout {

    // Inflates the layout into this view. Every rcp_ and tv_ child read below comes from it, so it
    // must run before any setter.
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_progress_new, this, true)
    }


    // Reads the first bar's params, sets the height, and assigns that same params object to both
    // bars, so both take the given height.
    private fun setProgressBarHeight(height: Int) {
        val layoutParams = view.rcp_progress_one.layoutParams
        layoutParams.height = height
        view.rcp_progress_one.layoutParams = layoutParams
        view.rcp_progress_two.layoutParams = layoutParams
    }

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // The label shows the clamped value, so a total of 130 reads as 100 %.
    private fun setProgressNumber(number: Int) {
        var progressBeadSum = number
        if (progressBeadSum > 100) {
            progressBeadSum = 100
        }
        view.tv_progress_number.visibility = View.VISIBLE
        view.tv_progress_number.text = "$progressBeadSum %"
        // Removing the earlier listener stops repeated calls from stacking listeners that would
        // each move the label.
        layoutListener?.let { view.rcp_progress_two.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // Centers the label on the end of the fill. A bar 300 px wide at 60 percent with a label
        // 40 px wide gives an offset of 180 - 20 = 160.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // 将进度数字移动到进度条的当前位置
            val offset = view.rcp_progress_two.width * progressBeadSum / 100 - view.tv_progress_number.width / 2
            view.tv_progress_number.translationX = offset.toFloat()
        }
        layoutListener = listener
        view.rcp_progress_two.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }


    private var view: View


    /**
     * 进度条变化
     */

    fun setProgressData(content: Knowledge, position: Int): ProgressLayoutNew {
        // A null grade leaves the total at 0. A position other than 0, 1 or 2 sets no bar and no
        // height but still shows 0 %.
        val grade = content.grade
        var progressBeadSum = 0


        when (position) {
            2, 1 -> {
                // Percents accumulate, so each tier marks where it ends: know 20, understand 30
                // and master 10, in that order, give 20, 50 and 60. Entries with other text still
                // add to the total.
                grade?.forEach {
                    progressBeadSum += it.percent
                    when (it.text) {
                        "know" -> {
                            view.rcp_progress_one.progress = progressBeadSum.toFloat()
                            view.rcp_progress_one.progressColor = context.resources.getColor(R.color.c_cccccc)
                        }
                        "understand" -> {
                            view.rcp_progress_two.secondaryProgress = progressBeadSum.toFloat()
                            view.rcp_progress_two.secondaryProgressColor = context.resources.getColor(R.color.c_FFCC24)
                        }
                        "master" -> {
                            view.rcp_progress_two.progress = progressBeadSum.toFloat()
                            view.rcp_progress_two.progressColor = context.resources.getColor(R.color.c_FF9B00)
                        }
                        else -> {
                        }
                    }
                }

                setProgressBarHeight(context.resources.getDimensionPixelOffset(R.dimen.d5))
            }
            // Position 0 reads letter grades and uses their own colors and a taller bar.
            0 -> {
                grade?.forEach {

                    progressBeadSum += it.percent
                    when (it.text) {
                        "B" -> {
                            view.rcp_progress_one.progress = progressBeadSum.toFloat()
                            view.rcp_progress_one.progressColor = context.resources.getColor(R.color.c_cccccc)
                        }
                        "A" -> {
                            view.rcp_progress_two.secondaryProgress = progressBeadSum.toFloat()
                            view.rcp_progress_two.secondaryProgressColor = context.resources.getColor(R.color.a_color)
                        }
                        "A_PLUS" -> {
                            view.rcp_progress_two.progress = progressBeadSum.toFloat()
                            view.rcp_progress_two.progressColor = context.resources.getColor(R.color.a_plus_color)
                        }
                        else -> {
                        }
                    }

                }
                setProgressBarHeight(context.resources.getDimensionPixelOffset(R.dimen.d10))
            }
            else -> {
            }

        }
        setProgressNumber(progressBeadSum)
        return this
    }


}
