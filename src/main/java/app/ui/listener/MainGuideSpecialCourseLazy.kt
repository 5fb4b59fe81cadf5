/*
 * Function object that builds a new TeachingMaterialPresenter4 bound to the given fragment each
 * time it is invoked.
 */
package app.ui.listener

import app.presenter2.TeachingMaterialPresenter4
import com.alvodex.stu.ui.fragment.MainGuideSpecialCourseFragment

class MainGuideSpecialCourseLazy(private val fragment: MainGuideSpecialCourseFragment): () -> TeachingMaterialPresenter4 {
    override fun invoke(): TeachingMaterialPresenter4 = TeachingMaterialPresenter4(fragment)
}
