/*
 * Function object that creates a new SpecialCourseGradePresenter bound to the given fragment
 * whenever it is invoked.
 */
package app.ui.listener

import app.presenter2.SpecialCourseGradePresenter
import com.alvodex.stu.ui.fragment.SyncSpecialCourseFragment

class SyncSpecialCourseLazy(private val fragment: SyncSpecialCourseFragment): () ->SpecialCourseGradePresenter {
    override fun invoke(): SpecialCourseGradePresenter = SpecialCourseGradePresenter(fragment)
}
