/*
 * Runs when the permission request is refused and shows the course list activity a no-permission
 * scanning tip.
 */
package app.ui.callback

import com.alvodex.stu.ui.activity.IntelligentCourseListActivity
import com.yanzhenjie.permission.Action

class IntelligentCoursePermissionDeniedAction(private val activity: IntelligentCourseListActivity): Action {
    override fun onAction(permissions: MutableList<String>?) {
        activity.onTip("没有权限无法扫描呦")
    }

}
