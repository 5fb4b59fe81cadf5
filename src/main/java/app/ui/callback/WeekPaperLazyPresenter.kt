/*
 * Function object that builds a new WeekPaperAdapter for the week paper activity on each invoke.
 */
package app.ui.callback

import app.adapter.WeekPaperAdapter
import com.alvodex.stu.ui.activity.WeekPaperActivity

class WeekPaperLazyPresenter(private val activity: WeekPaperActivity) : () -> WeekPaperAdapter {
    override fun invoke(): WeekPaperAdapter {
        return WeekPaperAdapter(activity)
    }
}
