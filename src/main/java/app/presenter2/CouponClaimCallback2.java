/*
 * Handles the coupon-claim reply for AwardPresenter2. A 200 reply is converted to a PurchaseState,
 * and its order is shown together with the award count captured at construction. Other codes and
 * transport failures become tips. finishShareOrScore runs at the end of every success and failure
 * path, so the share-or-score flow is closed whatever the outcome.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AwardCount;
import com.alvodex.stu.model.OrderData;

import app.di.PurchaseState;

public class CouponClaimCallback2 extends JsonCallback
{
	public final AwardCount awardCount;
	public final AwardPresenter2 owner;

	public CouponClaimCallback2(AwardPresenter2 owner, AwardCount awardCount)
	{
		super();
		this.owner = owner;
		this.awardCount = awardCount;
	}


	@Override
	public void success(JsonObject jsonObject)
	{
		int returnCode = jsonObject.getInt("returnCode");
		String returnMsg = jsonObject.getString("returnMsg");
		if (returnCode == 200)
		{
			String dataStr = jsonObject.getString("data");
			PurchaseState purchaseState = GsonU.convert(dataStr, PurchaseState.class);
			// If data does not convert to a PurchaseState, no tip is shown and only
			// finishShareOrScore runs.
			if (purchaseState != null)
			{
				OrderData orderData = purchaseState.getOrder();
				if (orderData != null)
				{
					owner.showOrder(awardCount, orderData);
				}
				else
					AwardPresenter2.getView(owner).onTip(AwardPresenter2.getAppContext(owner).getString(R.string.create_order_failure));
			}
		}
		else
		{
			// The server's returnMsg is shown when present; an empty one falls back to the generic
			// request-error string.
			if (StringUtils.isNotEmpty(returnMsg))
				AwardPresenter2.getView(owner).onTip(returnMsg);
			else
				AwardPresenter2.getView(owner).onTip(AwardPresenter2.getActivityContext(owner).getString(R.string.request_error));
		}
		AwardPresenter2.getView(owner).finishShareOrScore();
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		AwardPresenter2.getView(owner).showPayNetworkError(retrofitError);
		// A failure without a body gets only the pay network error and no extra tip.
		if (retrofitError.getBody() != null)
		{
			String message = BaseJson.getString(retrofitError.getBody().toString(), "returnMsg");
			message = StringUtils.isEmpty(message) ? "优惠券领取失败" : message;
			AwardPresenter2.getView(owner).onTip(message);
		}
		AwardPresenter2.getView(owner).finishShareOrScore();
	}
}
