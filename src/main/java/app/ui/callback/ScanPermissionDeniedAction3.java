/*
 * Permission-denied action for the scanner. It shows the activity's tip that scanning cannot work
 * without the permission. The list of denied permissions is not inspected.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.CourseStartDetailActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

// 无权限之后的行为
public class ScanPermissionDeniedAction3 implements Action {
    public final CourseStartDetailActivity activity;

    public ScanPermissionDeniedAction3(CourseStartDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.onTip("没有权限无法扫描呦");
    }
}
