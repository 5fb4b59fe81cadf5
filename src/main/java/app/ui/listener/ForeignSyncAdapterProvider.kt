/*
 * Factory lambda: each invoke creates a new ForeignSyncCoursePresenter bound to the given
 * fragment.
 */
package app.ui.listener

import app.presenter2.ForeignSyncCoursePresenter
import com.alvodex.stu.ui.fragment.MainForeignSyncCourseFragment

class ForeignSyncAdapterProvider(private val fragment: MainForeignSyncCourseFragment) : () -> ForeignSyncCoursePresenter {
    override fun invoke() = ForeignSyncCoursePresenter(fragment)
}
