/*
 * Click action that ignores its Void argument and forwards to the week paper activity's
 * onBackPressed.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.WeekPaperActivity
import rx.functions.Action1

class WeekPaperBackAction<T>(val activity : WeekPaperActivity) : Action1<Void>{
    override fun call(p: Void?) {
        activity.onBackPressed()
    }

}
