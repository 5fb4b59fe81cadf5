/*
 * Handles the award-rate reply for AwardOrderPresenter2. It parses the "data" field into an
 * AwardCount, stores it on the presenter, and then asks the presenter to verify the award for the
 * course id given at construction.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardCount;

import app.util.Logger;

public class AwardRateCallback extends JsonCallback {

    public final AwardOrderPresenter2 owner;
    public final String courseId;

    public AwardRateCallback(AwardOrderPresenter2 context, String courseId) {
        this.owner = context;
        this.courseId = courseId;
    }

    @Override
    public void failure(RetrofitError error) {

    }

    @Override
    public void success(JsonObject jsonObject) {
        Logger.logInfoTagged("===========getAwardCourseRate", jsonObject.toString());
        String responseData = jsonObject.getString("data");
        // The parsed value is handed to the presenter before any check, even when it is null.
        // verifyAward runs only when the presenter then returns a non-null count.
        AwardOrderPresenter2.setAwardCount(owner, GsonU.convert(responseData, AwardCount.class));
        if (AwardOrderPresenter2.getAwardCount(owner) != null) {
            owner.verifyAward(AwardOrderPresenter2.getAwardCount(owner), courseId);
        }
    }
}
