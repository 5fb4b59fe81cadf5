/*
 * Logs the raw reply of a MedalSharePresenter3 request and sends any failure to that presenter's
 * view as a network error. Nothing else reacts to a success.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.Logger;

public class LogCallback extends StringCallback
{
	public final MedalSharePresenter3 owner;

	public LogCallback(MedalSharePresenter3 owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(String results)
	{
		Logger.logInfo(results);
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		MedalSharePresenter3.getView(owner).onNetworkError(retrofitError);
	}
}
