/*
 * When scan permission is refused, shows the week paper screen's tip that scanning needs the
 * permission.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.WeekPaperActivity
import com.yanzhenjie.permission.Action

class ScanPermissionDeniedAction2(private val activity: WeekPaperActivity) : Action {
    override fun onAction(permissions: List<String>) {
        activity.onTip("没有权限无法扫描呦")
    }
}
