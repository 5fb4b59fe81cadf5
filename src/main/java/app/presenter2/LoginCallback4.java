/*
 * Runs after a code request for LoginPresenter3. Any success continues with loginByCode, using the
 * phone and code captured at construction and ignoring the reply body.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class LoginCallback4 extends JsonCallback
{
	public final LoginPresenter3 owner;
	public final String phone;
	public final String code;

	public LoginCallback4(LoginPresenter3 owner, String phone, String code)
	{
		this.owner = owner;
		this.phone = phone;
		this.code = code;
	}

	@Override
	public void success(JsonObject json)
	{
		owner.loginByCode(phone, code);
	}

	@Override
	public void failure(RetrofitError err)
	{
		// A body's "message" field is shown when it is present, and a generic failure tip when it
		// is empty. A failure with no body at all gets a tip asking the user to check the network.
		if (err.getBody() != null)
		{
			String message = BaseJson.getString(err.getBody().toString(), "message");
			message = StringUtils.isEmpty(message) ? "请求失败" : message;
			owner.view.onTip(message);
		}
		else
		{
			owner.view.onTip("请求失败请检查网络");
		}
	}
}
