/*
 * Function object that builds a TeachingMaterialPresenter for the list activity; each invoke
 * creates a new presenter.
 */
package app.ui.callback

import app.presenter2.TeachingMaterialPresenter
import com.alvodex.stu.ui.activity.TeachingMaterialListActivity

class TeachingMaterialListLazyManager(private val activity: TeachingMaterialListActivity) : () -> TeachingMaterialPresenter {
    override fun invoke(): TeachingMaterialPresenter {
        return TeachingMaterialPresenter(activity)
    }
}
