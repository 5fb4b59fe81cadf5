/*
 * Runs when the permission request is refused and shows the activity a tip that scanning needs
 * permission; the denied list is ignored.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import com.yanzhenjie.permission.Action

class AdvancePermissionDeniedAction(private val activity: AdvanceIntelligentActivity): Action {
    override fun onAction(permissions: MutableList<String>?) {
        activity.onTip("没有权限无法扫描呦")
    }
}
