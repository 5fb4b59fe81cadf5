/*
 * Logs in by phone and verification code. loginByCode shows a loading dialog and passes both
 * values to the signup API's handleWxAccount with an AccountChoiceCallback, which reads the
 * presenter's preferences through the static accessor.
 */
package app.presenter2;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;

import app.api.SignupApi;
import app.core.speech.BasePresenter;
import app.presenter.PairView;
import app.ui.contract.ChatView;

public class LoginPresenter extends BasePresenter implements PairView {

	public ChatView view;
	public SignupApi service;

	public LoginPresenter(ChatView view,SignupApi service) {
		super();
		this.view = view;
		this.service = service;
	}

	// Accessor used by the account choice callback.
	public static PreferenceU getPreferences(LoginPresenter presenter) {
		return presenter.preferences;
	}

	@Override
	public void loginByCode(String phone, String code) {
		view.showLoadingDialog(getString(R.string.loading));
		service.handleWxAccount(phone, code,
				new AccountChoiceCallback(this));
	}

}
