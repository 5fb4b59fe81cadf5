/*
 * RxJava action that finishes the basic intelligent school activity whenever it fires and ignores
 * the emitted value.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import rx.functions.Action1

class FinishActivityAction(
    val activity: BasicIntelligentSchoolActivity
) : Action1<Void> {
    override fun call(t: Void?) {
        activity.finish()
    }
}
