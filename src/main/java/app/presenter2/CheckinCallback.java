/*
 * Handles the reply to a check-in request for the work order presenter's course card. On failure
 * it hands the error to the card, logs it and shows a tip. On success it shows the "data" text in
 * a dialog unless that text is "ok".
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.util.EventTracker;

public class CheckinCallback extends JsonCallback{

    public final WorkOrderPresenter view;

    public CheckinCallback(WorkOrderPresenter view){
        this.view = view;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        view.courseCardView.onNetworkError(retrofitError);
        if(retrofitError!=null){
            EventTracker.reportDebug("checkin_failed"+ retrofitError.toString());
            // returnMsg is looked up in the error's string form; if it is absent or empty, the
            // generic net_error tip is shown instead.
            String find = BaseJson.getString(retrofitError.toString(),"returnMsg");
            if (StringUtils.isNotEmpty(find)){
                view.courseCardView.onTip(find);
            }else{
                view.courseCardView.onTip(R.string.net_error);
            }
        }

    }

    @Override
    public void success(JsonObject jsonObject) {

        String s = jsonObject.getString("data");
        EventTracker.reportDebug("自主学习【haveHolidayRemind】=》success"+ s);
        // A null data field, or data equal to exactly "ok", shows nothing.
        if(s!=null) {
            if (!StringUtils.equals(s,"ok")) {
                view.courseCardView.showJsonDialog(s);
            }
        }
    }
}
