/*
 * On every switch toggle, records the new checked state as a debug event, then stores it through
 * ProtectEyesActivity.setEyeProtect with the activity.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.ProtectEyesActivity
import com.suke.widget.SwitchButton
import app.util.EventTracker

class ProtectEyesSwitchListener(private val activity: ProtectEyesActivity): SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        EventTracker.reportDebug("护眼模式是否开启 $isChecked")
        ProtectEyesActivity.setEyeProtect(activity, isChecked)
    }

}
