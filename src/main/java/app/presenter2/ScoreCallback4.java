/*
 * Shows the pay amount from a score request on AwardPresenter2's view. A non-200 reply or a
 * transport failure shows a tip instead and ends the share-or-score flow with finishShareOrScore.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;

import com.alvodex.stu.R;

public class ScoreCallback4 extends JsonCallback
{
	public final AwardPresenter2 owner;

	public ScoreCallback4(AwardPresenter2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(JsonObject json)
	{
		AwardPresenter2.getView(owner).hideLoadingDialog();
		// The amount is read as an int and widened, so showPayAmount receives a whole number; for
		// example, 30 becomes 30.0.
		double s = json.getInt("data");
		int returnCode = json.getInt("returnCode");
		if (returnCode == 200)
		{
			AwardPresenter2.getView(owner).showPayAmount(s);
		}
		else
		{
			AwardPresenter2.getView(owner).onTip(AwardPresenter2.STR(owner, R.string.request_error));
			AwardPresenter2.getView(owner).finishShareOrScore();
		}
	}

	@Override
	public void failure(RetrofitError error)
	{
		// The dialog is hidden before any error is shown, so it never stays open on a failed
		// request.
		AwardPresenter2.getView(owner).hideLoadingDialog();
		AwardPresenter2.getView(owner).showPayNetworkError(error);
		AwardPresenter2.getView(owner).onTip(AwardPresenter2.getServiceContext(owner).getResources().getString(R.string.net_error));
		AwardPresenter2.getView(owner).finishShareOrScore();
	}
}
