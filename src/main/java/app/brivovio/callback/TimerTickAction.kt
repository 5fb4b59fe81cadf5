/*
 * Rx action run on each timer emission; it ignores the value and refreshes the application's
 * timer.
 */
package app.brivovio.callback

import com.alvodex.stu.StudentApplication
import rx.functions.Action1

object TimerTickAction : Action1<Long> {
    override fun call(item: Long) {
        StudentApplication.getInstance().refreshTimer()
    }
}
