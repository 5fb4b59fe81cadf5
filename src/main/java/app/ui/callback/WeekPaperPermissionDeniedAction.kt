/*
 * Handles denied permissions on the week-paper page. It logs whether the denial is permanent, then
 * shows a tip asking for those permissions.
 */
package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.WeekPaperActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

/**
 * 权限请求被拒绝的处理
 */
class WeekPaperPermissionDeniedAction(val activity: WeekPaperActivity) : Action {

    override fun onAction(permissions: MutableList<String>?) {
        var permissionNames = Permission.transformText(activity.context, permissions);
        // Names are joined into a bracketed list, so names A and B give "[A, B]"; that text
        // appears in both the log and the tip.
        var message = permissionNames.joinToString(", ", "[", "]");
        if (AndPermission.hasAlwaysDeniedPermission(activity.activity, permissions)) {
            EventTracker.reportDebug("永久禁止了" + message + "权限")
        } else {
            EventTracker.reportDebug("拒绝了" + message + "权限")
        }
        activity.onTip("请授予" + message + "权限")
    }
}
