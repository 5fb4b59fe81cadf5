/*
 * Factory that creates a new TeachingMaterialPresenter4 for the given
 * MainGuideTeachingMaterialsUnloginFragment each time it is invoked.
 */
package app.ui.listener

import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment
import app.presenter2.TeachingMaterialPresenter4

class GuideUnloginLazyPresenter(val fragment: MainGuideTeachingMaterialsUnloginFragment) : Function0<TeachingMaterialPresenter4> {
    override fun invoke(): TeachingMaterialPresenter4 {
        return TeachingMaterialPresenter4(fragment)
    }
}
