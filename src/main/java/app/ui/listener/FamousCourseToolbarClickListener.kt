/*
 * Toolbar confirm click for the picker: it returns the selected data and then dismisses, and does
 * nothing when no picker exists.
 */
package app.ui.listener

import android.view.View

class FamousCourseToolbarClickListener(val holder: GuideSchoolConfirmClickBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.fragment.picker?.returnData()
        holder.fragment.picker?.dismiss()
    }
}
