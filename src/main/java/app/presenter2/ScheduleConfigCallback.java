/*
 * Stores the micro-lesson schedule config from the server for the current student. A 200 reply's
 * "data" string is saved in preferences, and a failure goes to the LearnCoursePresenter view as a
 * network error. Both outcomes are reported as debug events.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

import app.util.EventTracker;

public class ScheduleConfigCallback extends StringCallback
{
	public final LearnCoursePresenter owner;

	public ScheduleConfigCallback(LearnCoursePresenter owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(String json)
	{
		EventTracker.reportDebug("请求服务器获取微课开启时间成功："+json );
		int returnCode = BaseJson.getInt(json, "returnCode");
		if(returnCode == 200)
		{
			String data = BaseJson.getString(json,"data");
			PreferenceU prefs = PreferenceU.getInstance(CommApplication.getAppContext());
			// The key is the student id followed by a fixed suffix, so student 42 gives
			// "42shcedule_config_today".
			prefs.saveString(StudentApplication.getStudentId()+"shcedule_config_today",data);
		}
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		owner.view.onNetworkError(retrofitError);
		EventTracker.reportDebug("请求服务器获取微课开启时间失败"+retrofitError );
	}
}
