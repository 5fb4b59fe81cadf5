package app.ui.listener

import android.view.View
import android.widget.Button

import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment

import g.c.a.c.a_2

class ConfirmButtonBinder2(val fragment: MainIntelligentCourseNoThreeGroupFragment) : a_2 {

    /**
     * Attaches the confirm listener. v must contain a btn_confirm button.
     */
    override fun a(v: View) {
        v.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmButtonListener(this))
    }
}
