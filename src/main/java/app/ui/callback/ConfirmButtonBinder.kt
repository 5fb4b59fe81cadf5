/*
 * Custom-layout hook for a picker: it finds btn_confirm in the built layout and gives it a click
 * listener that holds this binder, and through it the activity.
 */
package app.ui.callback

import android.view.View
import android.widget.Button
import com.alvodex.stu.R
import com.alvodex.stu.ui.activity.BasicIntelligentSchoolActivity
import com.bigkoo.pickerview.listener.CustomListener

class ConfirmButtonBinder(val activity: BasicIntelligentSchoolActivity) : CustomListener {
    override fun customLayout(v: View) {
        v.findViewById<Button>(R.id.btn_confirm).setOnClickListener(ConfirmButtonClickListener(this))
    }
}
