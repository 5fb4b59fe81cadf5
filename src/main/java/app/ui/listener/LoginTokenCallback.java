package app.ui.listener;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.ui.fragment.LoginPhoneFragment;

import app.util.PriceFormatter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoginTokenCallback implements Callback {

	public final LoginTokenCallback2 presenter;

	public final String token;

	public LoginTokenCallback(LoginTokenCallback2 presenter, String token) {
		this.presenter = presenter;
		this.token = token;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// The same tip covers a network failure and an empty body.
		this.presenter.fragment.onTip("内部使用长按登陆失败，请联系开发小哥哥！也可以在输入token登陆");
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// Only status 200 counts as success. Every other code shows a tip.
		if (response.code() == 200) {
			ResponseBody body = response.body();
			// The body can be read only once.
			String result = body.string();
			if (StringUtils.isNotEmpty(result)) {
				// The access_token value is passed as the username. The token becomes the id
				// through PriceFormatter.parseId.
				String username = BaseJson.getString(result, "access_token");
				LoginPhoneFragment.completeLoginFor(this.presenter.fragment, username, Long.valueOf(PriceFormatter.parseId(this.token)));
			} else {
				this.presenter.fragment.onTip("内部使用长按登陆失败，请联系开发小哥哥！也可以在输入token登陆");
			}
		} else {
			this.presenter.fragment.onTip("内部使用长安请求成功后登陆失败，请联系开发小哥哥！也可以在输入token登陆");
		}
	}
}
