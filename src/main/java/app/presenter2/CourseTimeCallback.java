package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import app.util.EventTracker;

/**
 * Caches today's micro-class schedule config under the same key ScheduleConfigCallback uses.
 */
public class CourseTimeCallback extends StringCallback {
    public final CourseListPresenter presenter;

    public CourseTimeCallback(CourseListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String json) {
        EventTracker.reportDebug("请求服务器获取微课开启时间成功：" + json);
        if (BaseJson.getInt(json, "returnCode") == 200) {
            PreferenceU.getInstance(CommApplication.getAppContext())
                    .saveString(StudentApplication.getStudentId() + "shcedule_config_today", BaseJson.getString(json, "data"));
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view29.onNetworkError(retrofitError);
        EventTracker.reportDebug("请求服务器获取微课开启时间失败" + retrofitError);
    }
}
