/*
 * Handles the award-count response for one course. On success it parses the data field into an
 * AwardCount, stores it on the AwardPresenter2 and, when parsing gave a value, submits the award
 * for the course. On failure it shows the pay network error and ends the share or score flow.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardCount;

import app.util.Logger;

/**
 * 获取奖励统计后回调
 */
public class AwardCourseRateCallback extends JsonCallback {

    public final AwardPresenter2 presenter;
    public final String courseId;

    public AwardCourseRateCallback(AwardPresenter2 presenter, String courseId) {
        this.presenter = presenter;
        this.courseId = courseId;
    }

    @Override
    public void failure(RetrofitError error) {
        AwardPresenter2.getView(presenter).showPayNetworkError(error);
        AwardPresenter2.getView(presenter).finishShareOrScore();
    }

    @Override
    public void success(JsonObject t) {
        Logger.logInfoTagged("===========getAwardCourseRate", t.toString());
        AwardPresenter2.setAwardCount(presenter, GsonU.convert(t.getString("data"), AwardCount.class));
        // A null AwardCount after parsing stops here, and no award is submitted.
        if (null != AwardPresenter2.getAwardCount(presenter)) {
            AwardPresenter2.submitAwardFor(presenter, AwardPresenter2.getAwardCount(presenter), courseId);
        }
    }

}
