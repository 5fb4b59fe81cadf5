/*
 * Builds a national report for ListPresenter3's view. The reply is converted to
 * NationalReportData, and the per-type knowledge lists are read by hand into a map. That map is
 * attached to the report before it is shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.NationalReportData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NationalReportCallback extends StringCallback
{
	public final ListPresenter3 owner;

	public NationalReportCallback(ListPresenter3 owner)
	{
		this.owner = owner;
	}

	@Override
	public void success(String s)
	{
		ListPresenter3.getView(owner).hideLoadingDialog();
		// An empty reply only hides the dialog, and nothing is shown.
		if (StringUtils.isNotEmpty(s))
		{
			NationalReportData nationalReportData = GsonU.convert(s, NationalReportData.class);
			String sdata = BaseJson.getString(s, "data");
			// A null level is replaced by an empty string so that the next lookup still has input.
			sdata = sdata == null ? "" : sdata;
			sdata = BaseJson.getString(sdata, "knowledge");
			sdata = sdata == null ? "" : sdata;
			// The knowledge object lists its type names under "type", and each name is itself a
			// key. For example, {"type":["a","b"],"a":["x"],"b":[]} yields {a:[x]}, because b's
			// empty list is skipped.
			List<String> type2 = GsonU.getListByKey(sdata, "type", new StringListTypeToken5(this).getType());
			Map<String, List<String>> allData = new HashMap<>();
			if (ListU.notEmpty(type2))
			{
				for (String type : type2)
				{
					List<String> value = GsonU.getListByKey(sdata, type, new KnowledgeTypeToken(this).getType());
					if (ListU.notEmpty(value))
					{
						allData.put(type, value);
					}
				}
			}
			if (nationalReportData != null && nationalReportData.getData() != null && nationalReportData.getData().getKnowledge() != null)
			{
				nationalReportData.getData().getKnowledge().setAllData(allData);
			}
			if (nationalReportData != null)
				ListPresenter3.getView(owner).showNationalReport(nationalReportData);
		}
	}

	@Override
	public void failure(RetrofitError retrofitError)
	{
		ListPresenter3.getView(owner).hideLoadingDialog();
		ListPresenter3.getView(owner).onNetworkError(retrofitError);
	}
}
