package app.ui.callback

import com.alvodex.stu.ui.activity.WeekPaperActivity
import u.d.b_2

class WeekPaperBackAction<T>(val activity : WeekPaperActivity) : b_2<Void>{
    /**
     * Ignores its argument and always delegates to the activity's onBackPressed.
     */
    override fun call(p: Void?) {
        activity.onBackPressed()
    }

}
