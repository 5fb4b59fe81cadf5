/*
 * Presenter that, on each visibility change, shows a loading dialog and asks the model for
 * member-tryout data. It passes the visibility flag through and leaves the reply to
 * MemberTryoutCallback.
 */
package app.presenter2;

import app.api.MemberTryoutApi;
import app.core.speech.BasePresenter;
import app.presenter.VisibleCallback;
import app.ui.contract.MemberTryoutView;

public class ClaimPresenter2 extends BasePresenter implements VisibleCallback
{

	public MemberTryoutView view;
	public MemberTryoutApi model;

	public ClaimPresenter2(MemberTryoutView view, MemberTryoutApi model)
	{
		this.view = view;
		this.model = model;
	}


	@Override
	public void onVisibleChange(boolean visible)
	{
		view.showLoadingDialog("");
		model.fetchMemberTryout(visible, new MemberTryoutCallback(this));

	}
}
