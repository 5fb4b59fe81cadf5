/*
 * Item click handler for the server list. Picking the server already in use does nothing.
 * Otherwise the choice is written as JSON to serverV10.conf in the app's private Config directory
 * and set as the application's server info. A NameHolder event is then posted on the Otto bus, and
 * the activity finishes with RESULT_OK.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ServerInfo;
import com.alvodex.stu.ui.activity.ChangeServerActivity;

import app.util.FileUtil;
import app.event.NameHolder;

import java.io.File;

//服务器选择框
public class ServerSelectListener implements AdapterView.OnItemClickListener {

    public final ChangeServerActivity activity;

    public ServerSelectListener(ChangeServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ServerInfo serverInfo = activity.adapter.getItem(position);
        // The comparison uses server names only, so two entries with the same name count as the
        // current server.
        if (StringUtils.equals(StudentApplication.getServerInfo().getServerName(), serverInfo.getServerName())) {
            return;
        }
        // Picking the server named by online_server_test_name also shows a long toast; saving
        // still goes ahead.
        if (StringUtils.equals(serverInfo.getServerName(), activity.getString(R.string.online_server_test_name))) {
            Toast.makeText(activity.context, activity.getString(R.string.swich_server), Toast.LENGTH_LONG).show();
        }
        String fileDir = activity.context.getDir("Config", Context.MODE_PRIVATE).getPath();
        // On any exception the activity finishes without RESULT_OK. If the file write itself
        // failed, the application's server info is left as it was.
        try {
            FileUtil.writeDataToFile(fileDir + File.separator + "serverV10.conf", GsonU.string(serverInfo));
            StudentApplication.setServerInfo(serverInfo);
            OttoManager.getInstance().post(new NameHolder());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } catch (Exception e) {
            activity.finish();
        }
    }
}
