/*
 * When the enter dialog is confirmed, starts the class of the item that the given item callback
 * holds.
 */
package app.ui.listener

import app.util.FamousCourseEnterDialog
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment

class AdvanceCourseLoginCallback(val holder: AdvanceCourseItemCallback) : FamousCourseEnterDialog.FamousCourseListener {

    override fun onConfirm() {
        holder.fragment.start(holder.item)
    }

}
