/*
 * When the picker builds its custom layout, the btn_confirm button, if found, gets a
 * ConfirmButtonClickListener. That listener holds this binder so it can reach the fragment.
 */
package app.ui.listener

import android.view.View
import android.widget.Button
import com.alvodex.stu.R
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment
import com.bigkoo.pickerview.listener.CustomListener

class ConfirmButtonBinder(val fragment: MainGuideTeachingMaterialsFragment) : CustomListener {
    override fun customLayout(view: View) {
        view.findViewById<Button>(R.id.btn_confirm)?.setOnClickListener(ConfirmButtonClickListener(this))
    }

}
