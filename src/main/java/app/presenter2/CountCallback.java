/*
 * Reads addCount and count from a JSON reply and passes both to the share-tracking view's progress
 * display. A failed request goes to the view's network error handler instead.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class CountCallback extends StringCallback
{
	public final ShareTrackPresenter owner;

	public CountCallback(ShareTrackPresenter owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(String orderStatus)
	{
		int addCount = BaseJson.getInt(orderStatus, "addCount");
		int count = BaseJson.getInt(orderStatus, "count");
		ShareTrackPresenter.getView(owner).showProgress(addCount, count);
	}

	@Override
	public void failure(RetrofitError error)
	{
		ShareTrackPresenter.getView(owner).onNetworkError(error);
	}
}
