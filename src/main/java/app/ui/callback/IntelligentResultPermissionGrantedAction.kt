package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentResultActivity
import com.yanzhenjie.permission.Action

/**
 * 相机、录音权限已授予，检查通知权限后获取会员信息
 */
class IntelligentResultPermissionGrantedAction(val activity: IntelligentResultActivity) : Action {

    override fun onAction(permissions: MutableList<String>?) {
        IntelligentResultActivity.checkNotificationPermissionFrom(activity)
    }
}
