/*
 * Runs when permissions are refused. It turns them into readable names, logs whether they were
 * permanently or just now denied, and then shows the user a tip asking for them.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.TeachingMaterialListNewActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import app.util.EventTracker

class PermissionDeniedAction3(val activity: TeachingMaterialListNewActivity) : Action {
    override fun onAction(permissions: MutableList<String>?) {
        val names = Permission.transformText(activity.context, permissions)
        // A limit of -1 means no truncation, so every name appears, e.g. "[Camera, Storage]".
        val message = names.joinToString(", ", "[", "]", -1, "...", null)
        // The tip below is shown in both cases; only the logged text differs.
        if (AndPermission.hasAlwaysDeniedPermission(activity.activity, permissions)) {
            EventTracker.reportDebug("永久禁止了${message}权限")
        } else {
            EventTracker.reportDebug("拒绝了${message}权限")
        }
        activity.onTip("请授予${message}权限")
    }

}
