/*
 * Asks for a share URL for a medal. Only when the reply's msg is exactly "success" does it pass
 * the "url" value, with the name and type captured at construction, to MedalSharePresenter3's view
 * for sharing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

public class TaskUrlCallback extends StringCallback
{
	public final String name;
	public final String type;
	public final MedalSharePresenter3 owner;

	public TaskUrlCallback(MedalSharePresenter3 owner, String name, String type)
	{
		this.owner = owner;
		this.name = name;
		this.type = type;
	}

	@Override
	public void success(String orderStatus)
	{
		String msg = BaseJson.getString(orderStatus, "msg");
		// Comparing against the literal means a null msg does not throw and simply skips sharing.
		if ("success".equals(msg))
		{
			String value = BaseJson.getString(orderStatus, "url");
			MedalSharePresenter3.getView(owner).shareMedal(value, name, type);
		}
	}

	@Override
	public void failure(RetrofitError error)
	{
	}
}
