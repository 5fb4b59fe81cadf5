/*
 * Picker custom-layout hook that runs when the picker inflates its layout. It finds the
 * btn_confirm button and attaches a ControllerClickListener, which is given this binder.
 */
package app.ui.listener

import android.view.View
import android.widget.Button

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment

import com.bigkoo.pickerview.listener.CustomListener

class ConfirmButtonClickBinder(val fragment: MainIntelligentCourseFragment) : CustomListener {
    override fun customLayout(view: View) {
        val confirmBtn = view.findViewById<Button>(R.id.btn_confirm)
        confirmBtn.setOnClickListener(ControllerClickListener(this))
    }
}
