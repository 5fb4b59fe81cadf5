/*
 * Handles refused permissions on the intelligent course screen: logs whether the refusal was
 * permanent or one-time, then tells the user which permissions to grant.
 */
package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.AdvanceIntelligentActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

class PermissionDeniedAction(private val activity: AdvanceIntelligentActivity) : Action {
    override fun onAction(permissions: List<String>) {
        // A limit of -1 means no truncation, so two names print as "[A, B]" and the "..." marker
        // never appears.
        val permissionNames = Permission.transformText(activity.context, permissions).joinToString(", ", "[", "]", -1, "...", null)
        if (AndPermission.hasAlwaysDeniedPermission(activity.activity, permissions)) {
            EventTracker.reportDebug("永久禁止了" + permissionNames + "权限")
        } else {
            EventTracker.reportDebug("拒绝了" + permissionNames + "权限")
        }
        activity.onTip("请授予" + permissionNames + "权限")
    }
}
