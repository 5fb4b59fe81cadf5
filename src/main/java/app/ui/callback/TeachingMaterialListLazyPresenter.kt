/*
 * Function object that builds a TeachingMaterialAdapter for the list activity; each invoke creates
 * a new adapter.
 */
package app.ui.callback

import app.adapter.TeachingMaterialAdapter
import com.alvodex.stu.ui.activity.TeachingMaterialListActivity

class TeachingMaterialListLazyPresenter(private val activity: TeachingMaterialListActivity) : () -> TeachingMaterialAdapter {
    override fun invoke(): TeachingMaterialAdapter {
        return TeachingMaterialAdapter(activity)
    }
}
