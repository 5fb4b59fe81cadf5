/*
 * Interprets the treasure-box reply after a share on the rank screen, for RankPresenter's view, by
 * its returnCode. A 403 means the share limit was reached, and a 404 shows the claim with no
 * result. A 200 with data shows the converted result, and any other code produces only the debug
 * event.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClaimAwardResult;

import app.util.EventTracker;

public class ShareAwardCallback4 extends JsonCallback
{
	public final RankPresenter owner;
	public final String awardId;

	public ShareAwardCallback4(RankPresenter owner, String awardId)
	{
		this.owner = owner;
		this.awardId = awardId;
	}

	@Override
	public void success(JsonObject json)
	{
		EventTracker.reportDebug("RankFragment分享调取宝箱接口成功");
		String data = json.getString("data");
		int returnCode = json.getInt("returnCode");
		String returnMsg = json.getString("returnMsg");
		if (returnCode == 403)
		{
			//分享上限
			RankPresenter.getRankView(owner).showScoreClaimError(StringUtils.isEmpty(returnMsg) ? RankPresenter.getRankLabel(owner, R.string.share_limit_one_day) : returnMsg);
		}
		else if (returnCode == 404)
		{
			RankPresenter.getRankView(owner).showScoreClaim(null, awardId);
		}
		else if (returnCode == 200 && StringUtils.isNotEmpty(data))
		{
			//对返回值进行解析
			ClaimAwardResult claimAwardResult = GsonU.convert(data, ClaimAwardResult.class);
			RankPresenter.getRankView(owner).showScoreClaim(claimAwardResult, awardId);
		}
	}

	@Override
	public void failure(RetrofitError err)
	{
		RankPresenter.getRankView(owner).onNetworkError(err);
		// The error body is appended to the debug event only when it is non-empty.
		EventTracker.reportDebug("RankFragment分享调取宝箱接口失败" + (StringUtils.isEmpty(err.getBody()) ? "" : err.getBody()));
	}
}
