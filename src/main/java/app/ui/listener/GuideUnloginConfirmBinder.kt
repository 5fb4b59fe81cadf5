/*
 * Picker custom-layout callback that wires the layout's confirm button to a
 * TeachingMaterialsUnloginClickListener built from this binder.
 */
package app.ui.listener

import android.view.View
import android.widget.Button
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment
import com.bigkoo.pickerview.listener.CustomListener

class GuideUnloginConfirmBinder(val fragment: MainGuideTeachingMaterialsUnloginFragment) : CustomListener {
    override fun customLayout(view: View?) {
        // The view is asserted non-null, but a layout without btn_confirm is tolerated by the safe
        // call.
        view!!.findViewById<Button>(R.id.btn_confirm)?.setOnClickListener(TeachingMaterialsUnloginClickListener(this))
    }
}
