/*
 * Requests the limited-claim result through the model, wrapping the given result string in a
 * ClaimAwardCallback7 for the reply. textOf exposes getString2 so that callbacks can read resource
 * strings.
 */
package app.presenter2;

import com.alvodex.stu.StudentApplication;

import app.api.DerivedHolder;
import app.core.speech.BasePresenter;
import app.presenter.LimitCallback;
import app.ui.contract.ClaimAwardView;

public class LimitClaimPresenter2 extends BasePresenter implements LimitCallback
{
	public ClaimAwardView view;
	public DerivedHolder model;

	public LimitClaimPresenter2(ClaimAwardView view, DerivedHolder model)
	{
		this.view = view;
		this.model = model;
	}

	@Override
	public void limitClaimResult(String result)
	{
		// Without a network no request is made and the view is left unchanged.
		if (!StudentApplication.checkNetwork())
		{
			return;
		}
		model.fetchLimitClaimResult(new ClaimAwardCallback7(this, result));

	}

	public static String textOf(LimitClaimPresenter2 owner, int resId)
	{
		return owner.getString2(resId);
	}

}
