/*
 * Creates a new TeachingMaterialPresenter4 for the given fragment on every invocation, for use as
 * a lazy initializer.
 */
package app.ui.listener

import app.presenter2.TeachingMaterialPresenter4
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment

class TeachingMaterialsViewModelLazy(val fragment: MainGuideTeachingMaterialsFragment) : () -> TeachingMaterialPresenter4 {

    override fun invoke(): TeachingMaterialPresenter4 {
        return TeachingMaterialPresenter4(fragment)
    }

}
