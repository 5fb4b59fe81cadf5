/*
 * Handles the reply to the open-time request. A returnCode of 200 stores the reply's "data" field
 * in preferences, where another code stores nothing. Failures go to the owner's view and are
 * logged.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import app.util.EventTracker;

public class OpenTimeCallback extends StringCallback {

    public final BrivoVioPresenter owner;

    public OpenTimeCallback(BrivoVioPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("请求服务器获取微课开启时间成功："+s);
        if (BaseJson.getInt(s, "returnCode") == 200) {
            String json = BaseJson.getString(s, "data");
            // The key starts with the student id, so each student on the device keeps a separate
            // value; the key text is used exactly as written.
            PreferenceU.getInstance(CommApplication.getAppContext()).saveString(StudentApplication
                    .getStudentId() + "shcedule_config_today", json);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        owner.view.onNetworkError(error);
        EventTracker.reportDebug("请求服务器获取微课开启时间失败"+error);
    }
}
