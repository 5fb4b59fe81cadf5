/*
 * Reacts to the notification-permission sheet on the result screen. Confirming opens the system
 * notification settings. Dismissing, if the activity is still alive, posts a FlagHolderS with its
 * flag set to false on the Otto bus and then fetches member info for the activity.
 */
package app.ui.callback

import app.event.FlagHolderS
import app.util.NotificationPermissionChecker
import app.util.OpenNotificationSheet
import cn.selvonia.commons.OttoManager
import com.alvodex.stu.ui.activity.IntelligentResultActivity

/**
 * 智能答题完成页面的中继通知窗口处理事件
 */
class IntelligentResultDialogListener(val resultActivity: IntelligentResultActivity) : OpenNotificationSheet.SheetListener {

    override fun onConfirm() {
        NotificationPermissionChecker.instance.openNotificationSetting(resultActivity.activity)
    }

    override fun onDismiss() {
        if (!resultActivity.isActivityAlive()) return
        val flagHolderS = FlagHolderS()
        flagHolderS.setFlag(false)
        OttoManager.getInstance().post(flagHolderS)
        IntelligentResultActivity.fetchMemberInfoFrom(resultActivity)
    }
}
