/*
 * On a confirm click, the fragment's picker view first returns its selected data and is then
 * dismissed. Each call is skipped if getPickerView yields null.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsFragment

class ConfirmButtonClickListener(val holder: ConfirmButtonBinder) : View.OnClickListener {
    override fun onClick(view: View?) {
        MainGuideTeachingMaterialsFragment.getPickerView(holder.fragment)?.returnData()
        MainGuideTeachingMaterialsFragment.getPickerView(holder.fragment)?.dismiss()
    }

}
