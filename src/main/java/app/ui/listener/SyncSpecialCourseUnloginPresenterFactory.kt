/*
 * Each invoke returns a new SpecialCourseGradePresenter bound to the given fragment, for callers
 * that expect a Function0 factory.
 */
package app.ui.listener

import app.presenter2.SpecialCourseGradePresenter
import com.alvodex.stu.ui.fragment.SyncSpecialCourseUnloginFragment

class SyncSpecialCourseUnloginPresenterFactory(val fragment: SyncSpecialCourseUnloginFragment) : Function0<SpecialCourseGradePresenter> {
    override fun invoke(): SpecialCourseGradePresenter {
        return SpecialCourseGradePresenter(fragment)
    }
}
