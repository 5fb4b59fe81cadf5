/*
 * Permission action that turns the given permissions into readable names and logs whether any was
 * permanently denied or only refused this time. In both cases it shows a tip asking the user to
 * grant them.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import app.util.EventTracker

/**
 * @description 权限未通过的回调
 */
class PermissionDeniedAction2(val activity : IntelligentCourseListActivity) : Action {
    override fun onAction(permissions: MutableList<String>?) {
        val permissionNames = Permission.transformText(activity.context, permissions)
        // A limit of -1 keeps every name, e.g. ["Camera", "Storage"] becomes "[Camera, Storage]".
        val tip = permissionNames.joinToString(", ", "[", "]", -1, "...", null)
        if (AndPermission.hasAlwaysDeniedPermission(activity.activity, permissions)) {
            EventTracker.reportDebug("永久禁止了${tip}权限")

        }else {
            EventTracker.reportDebug("拒绝了${tip}权限")
        }
        activity.onTip("请授予${tip}权限")
    }
}
