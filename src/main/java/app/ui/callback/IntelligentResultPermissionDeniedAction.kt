package app.ui.callback

import app.util.EventTracker
import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission

/**
 * 相机、录音权限被拒绝的处理
 */
class IntelligentResultPermissionDeniedAction(val activity: IntelligentResultActivity) : Action {

    override fun onAction(permissions: MutableList<String>?) {
        val message = Permission.transformText(activity.context, permissions).joinToString(", ", "[", "]")
        if (AndPermission.hasAlwaysDeniedPermission(activity.activity, permissions)) {
            EventTracker.reportDebug("永久禁止了" + message + "权限")
        } else {
            EventTracker.reportDebug("拒绝了" + message + "权限")
        }
        activity.onTip("请授予" + message + "权限")
    }
}
