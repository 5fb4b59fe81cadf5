/*
 * Filters one page of orders for OrderPresenter's view, keeping only paid orders not made through
 * the free-tryout channel. It then shows those orders or, for the first page, hides the list.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderData;

import java.util.ArrayList;
import java.util.List;

public class OrderListCallback3 extends JsonCallback
{
	public final boolean isRefresh;
	public final int pageIndex;
	public final OrderPresenter owner;

	public OrderListCallback3(OrderPresenter owner, boolean isRefresh, int pageIndex)
	{
		super();
		this.owner = owner;
		this.isRefresh = isRefresh;
		this.pageIndex = pageIndex;
	}

	@Override
	public void success(JsonObject jsonObject)
	{
		owner.view.hideLoadingDialog();
		String data = jsonObject.getString("data");
		List<OrderData> treeMap = GsonU.convert(data, new OrderListTypeToken2(this).getType());
		List<OrderData> returnList = new ArrayList<>();
		// Data that does not convert to a list is treated as an empty page.
		for (int i = 0; treeMap != null && i < treeMap.size(); i++)
		{
			OrderData orderData = treeMap.get(i);
			// An order is kept only when its status equals the localised R.string.paid text and
			// its pay channel differs from the fixed free-tryout label.
			if (StringUtils.equals(OrderPresenter.contextOf(owner).getResources().getString(R.string.paid), orderData.getOrderStatus()) && !StringUtils.equals(orderData.getPayChannel(), "免费体验"))
			{
				returnList.add(orderData);
			}
		}
		if (!ListU.isEmpty(returnList))
		{
			owner.view.showOrderList(returnList, isRefresh);
		}
		else if (pageIndex == 0)
			owner.view.hideOrderList();
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		owner.view.hideLoadingDialog();
		owner.view.showOrderEmpty();
		owner.view.onNetworkError(retrofitError);
	}
}
