/*
 * Deletes a friend entry once the server confirms it. On success the entry is removed from the
 * presenter's local store by id before the presenter and the view are notified.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.model.EMChatUser;

public class CourseSelectCallback extends StringCallback
{
	public final FriendPresenter owner;
	public final EMChatUser course;


	public CourseSelectCallback(FriendPresenter owner, EMChatUser course)
	{
		this.owner = owner;
		this.course = course;
	}

	@Override
	public void success(String orderStatus)
	{

		owner.friendStore.deleteFriend(course.getId());
		FriendPresenter.onFriendDeleted(owner, course);
		owner.view.showCodeSent();
		owner.view.hideLoadingDialog();
	}

	@Override
	public void failure(RetrofitError error)
	{
		owner.view.hideLoadingDialog();
		int status = error.getCode();
		// Code 1 gets a network-unavailable tip, 403 gets the code-error view, and any other code
		// goes to the generic network error handler.
		if (status == 1)
		{
			owner.view.onTip(FriendPresenter.getDeleteText(owner, R.string.network_unavailable));
		}
		else if (status == 403)
		{
			owner.view.showCodeError();
		}
		else
			owner.view.onNetworkError(error);

	}
}
