/*
 * Shows course completion as one green bar, with a label giving the number of finished lessons
 * placed over the end of the fill. setProgressData turns the finished and total counts into a
 * percentage for the bar, then passes it to setProgressNumber, which re-centers the label on each
 * global layout.
 */
package com.alvodex.stu.views.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.alvodex.stu.R
import kotlinx.android.synthetic.main.layout_progress_special.view.*

/**
 * 课程完成进度条
 */
class ProgressLayoutSpecialCourse : LinearLayout {
    private var view: View
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_progress_special, this, true)
    }


    /**
     * 进度条变化
     */
    fun setProgressData(finish: Long, total: Long): ProgressLayoutSpecialCourse {
        // Integer division truncates, so 7 of 9 gives 77. A total of zero gives 0,
        // and a finish above the total gives more than 100.
        val progress = if (total != 0L) 100 * finish / total else 0L

        view.rcp_progress_two.progress = progress.toFloat()
        view.rcp_progress_two.progressColor = context.resources.getColor(R.color.c_7ED321)
        // The bar gets the unclamped percentage. Only the label position is capped at 100.
        setProgressNumber(progress.toInt(), finish)
        return this
    }

    @SuppressLint("SetTextI18n")
    private fun setProgressNumber(number: Int, finish: Long) {
        var progressBeadSum = number
        if (progressBeadSum > 100) {
            progressBeadSum = 100
        }
        view.tv_progress_number.visibility = View.VISIBLE
        // The label shows the finished count, not the percentage, but its position still follows
        // the percentage.
        view.tv_progress_number.text = "${finish}课"
        // Drops the previous call's listener, so only the latest percentage moves the label.
        layoutListener?.let { view.rcp_progress_two.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // 将进度数字移动到进度条的当前位置
            val offset = view.rcp_progress_two.width * progressBeadSum / 100 - view.tv_progress_number.width / 2
            view.tv_progress_number.translationX = offset.toFloat()
        }
        layoutListener = listener
        view.rcp_progress_two.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }


}
