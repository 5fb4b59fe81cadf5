/*
 * Permission-denied callback for scanning: shows the activity's tip saying scanning cannot work
 * without permission. The denied list is ignored.
 */
package app.brivovio.listeners;

import com.alvodex.stu.ui.activity.brivoVio.LearnResultMicroOnlineBrivoVioActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

public class NoPermissionAction implements Action{
    public final LearnResultMicroOnlineBrivoVioActivity activity;

    public NoPermissionAction(LearnResultMicroOnlineBrivoVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        activity.onTip("没有权限无法扫描呦");
    }
}
