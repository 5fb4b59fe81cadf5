/*
 * Starts the schedule item held by the owning FamousClassCallback once the user confirms the
 * first-time open-class guide dialog.
 */
package app.ui.listener

import app.util.FamousCourseEnterDialog
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

class FamousClassGuideCallback(
    private val owner: FamousClassCallback
) : FamousCourseEnterDialog.FamousCourseListener {

    override fun onConfirm() {
        owner.fragment.start(owner.item)
    }
}
