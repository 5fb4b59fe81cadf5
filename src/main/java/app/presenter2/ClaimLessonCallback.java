/*
 * Handles the reply to a lesson-claim request for ReviewQueuePresenter's view. The loading dialog
 * is hidden first on every path. A confirmed claim is tracked as a click and refreshes the teacher
 * area, and anything else shows the same retry tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class ClaimLessonCallback extends StringCallback
{
	public final ReviewQueuePresenter owner;

	public ClaimLessonCallback(ReviewQueuePresenter owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(final String json)
	{
		owner.view26.hideLoadingDialog();
		int code = BaseJson.getInt(json, "returnCode");
		boolean result = BaseJson.getBoolean(json, "data");
		// Both checks are needed: a 200 reply whose data is false still counts as a failed claim.
		if (code == 200 && result)
		{
			EventTracker.reportButtonClick("get_5mcourse", "course");
			owner.view26.refreshTeacher();
		}
		else
			owner.view26.onTip("领取微课失败，请重试。");
	}

	@Override
	public void failure(final RetrofitError retrofitError)
	{
		owner.view26.hideLoadingDialog();
		owner.view26.onNetworkError(retrofitError);
		owner.view26.onTip("领取微课失败，请重试。");
	}

}
