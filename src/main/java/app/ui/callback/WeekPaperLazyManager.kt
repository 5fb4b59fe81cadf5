/*
 * Function object that builds a new WeekPresenter for the week paper activity on each invoke.
 */
package app.ui.callback

import app.presenter2.WeekPresenter
import com.alvodex.stu.ui.activity.WeekPaperActivity

class WeekPaperLazyManager(private val activity: WeekPaperActivity) : () -> WeekPresenter {
    override fun invoke(): WeekPresenter {
        return WeekPresenter(activity)
    }
}
