package app.ui.callback

import android.view.View
import android.widget.Button
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import g.c.a.c.a_2

class ConfirmButtonBinder(val activity: BasicIntelligentSchoolActivity) : a_2 {
    override fun a(v: View) {
        // The given view must contain btn_confirm, or setting the listener fails.
        v.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmButtonClickListener(this))
    }
}
