/*
 * Sets up the picker's custom layout by giving its btn_confirm button a ConfirmButtonListener,
 * which reaches the fragment through this binder.
 */
package app.ui.listener

import android.view.View
import android.widget.Button

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import com.bigkoo.pickerview.listener.CustomListener

class ConfirmButtonBinder2(val fragment: MainIntelligentCourseNoThreeGroupFragment) : CustomListener {

    override fun customLayout(v: View) {
        v.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmButtonListener(this))
    }
}
