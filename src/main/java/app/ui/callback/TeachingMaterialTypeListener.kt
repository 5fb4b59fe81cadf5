/*
 * When the checked radio button changes, it looks that button up in the activity and hands the
 * button's tag to the presenter's selectTypeGroup.
 */
package app.ui.callback

import android.widget.RadioButton
import android.widget.RadioGroup
import com.alvodex.stu.model.teachingmaterial.TeachingMaterialTypeGroupBean
import com.alvodex.stu.ui.activity.TeachingMaterialListActivity

class TeachingMaterialTypeListener( val activity: TeachingMaterialListActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val checked = activity.findViewById(checkedId) as RadioButton
        // The tag has to hold a TeachingMaterialTypeGroupBean, or the cast throws
        // ClassCastException.
        activity.presenter.selectTypeGroup(checked.tag as TeachingMaterialTypeGroupBean)
    }

}
