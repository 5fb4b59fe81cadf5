/*
 * Permission action run when scanning permissions are refused: the main screen shows a tip that it
 * cannot scan without permission, whatever permissions are listed.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.MainActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

public class ScanPermissionDeniedAction implements Action {
	public final MainActivity activity;

	public ScanPermissionDeniedAction(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(List<String> permissions) {
		this.activity.onTip("没有权限无法扫描呦");
	}
}
