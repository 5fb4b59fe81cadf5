/*
 * Hooks the picker's custom layout: once inflated, its confirm button gets a
 * FamousCourseToolbarClickListener built from this binder, whose fragment property it can reach.
 */
package app.ui.listener

import android.view.View
import android.widget.Button

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment

import com.bigkoo.pickerview.listener.CustomListener

class GuideSchoolConfirmClickBinder(val fragment: MainGuideFamousCourseSchoolFragment) : CustomListener {
    override fun customLayout(itemView: View) {
        itemView.findViewById<Button>(R.id.btn_confirm).setOnClickListener(FamousCourseToolbarClickListener(this))
    }
}
