/*
 * Confirm click for the options picker. It makes the picker deliver its current selection through
 * returnData, then dismisses it. A null picker skips both calls.
 */
package app.ui.listener

import android.view.View
import com.alvodex.stu.ui.fragment.MainGuideTeachingMaterialsUnloginFragment

class TeachingMaterialsUnloginClickListener(val presenter: GuideUnloginConfirmBinder) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainGuideTeachingMaterialsUnloginFragment.getOptionsPicker(presenter.fragment)?.returnData()
        MainGuideTeachingMaterialsUnloginFragment.getOptionsPicker(presenter.fragment)?.dismiss()
    }

}
