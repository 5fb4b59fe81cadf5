/*
 * On confirm, joins the class item held by the ClassItemClickListener that created this callback.
 */
package app.ui.listener

import app.util.FamousCourseEnterDialog

class ClassOpenCnCallback(val holder: ClassItemClickListener): FamousCourseEnterDialog.FamousCourseListener {

    override fun onConfirm() {
        holder.fragment.joinCourseClass(holder.item)
    }
}
