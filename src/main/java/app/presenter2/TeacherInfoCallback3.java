/*
 * Shows teacher details on ReviewQueuePresenter's view by converting the reply to TeacherInfo.
 * When the conversion yields null, the raw reply text is shown as the teacher name instead.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.TeacherInfo;

public class TeacherInfoCallback3 extends StringCallback
{
	public final ReviewQueuePresenter owner;

	public TeacherInfoCallback3(ReviewQueuePresenter owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(String json)
	{
		TeacherInfo teacherInfo = GsonU.convert(json, TeacherInfo.class);
		if (teacherInfo == null)
		{
			owner.view26.showTeacherName(json);
		}
		else
		{
			owner.view26.showTeacher(teacherInfo);
		}
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		owner.view26.onNetworkError(retrofitError);
		String comment = "";
		// On failure the name slot gets the error's string form, or an empty string when the error
		// or its text is null.
		if (retrofitError != null && retrofitError.toString() != null)
			comment = retrofitError.toString();
		owner.view26.showTeacherName(comment);
	}
}
