/*
 * Each invoke creates a new SpecialCoursePresenter bound to the given special course activity.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.SpecialCourseActivity
import app.presenter2.SpecialCoursePresenter

class SpecialCourseHelperProvider(private val activity: SpecialCourseActivity): Function0<SpecialCoursePresenter> {
    override fun invoke(): SpecialCoursePresenter = SpecialCoursePresenter(activity)

}
