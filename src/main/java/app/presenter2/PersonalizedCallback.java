/*
 * Converts the "data" field of a reply into a Personalized model and shows it on OrderPresenter2's
 * view, using the refresh flag given at construction. A failure shows a net-error tip and then
 * calls the network error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Personalized;

public class PersonalizedCallback extends JsonCallback
{
	public final boolean isRefresh;
	public final OrderPresenter2 owner;

	public PersonalizedCallback(OrderPresenter2 owner, boolean isRefresh)
	{
		this.owner = owner;
		this.isRefresh = isRefresh;
	}

	@Override
	public void success(JsonObject json)
	{
		String data = json.getString("data");
		Personalized personalized = GsonU.convert(data, Personalized.class);
		// Data that fails to convert shows nothing and leaves the view as it was.
		if (personalized != null)
		{
			owner.view.showPersonalized(personalized, isRefresh);
		}
	}

	@Override
	public void failure(RetrofitError error)
	{
		owner.view.onTip(OrderPresenter2.getResourceString(owner, R.string.net_error));
		owner.view.onNetworkError(error);
	}
}
