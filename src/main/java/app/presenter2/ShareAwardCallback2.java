/*
 * Handles the first of two requests in a share flow for ResultPresenter. The award reply is
 * parsed, and its award code, together with the title, description, image name and lesson list
 * captured at construction, is written into the TodayTaskShare. The share then goes through the
 * presenter's StudentRemoteApi to getShareUrlTodayTask2, with an AwardShareCallback2 that holds
 * this callback and the code. A failure only reports the network error to the presenter's view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.TodayTaskShare;
import app.api.StudentRemoteApi;

import java.util.List;

public class ShareAwardCallback2 extends JsonCallback {
    public final String description;
    public final String imageName;
    public final List lessonList;
    public final ResultPresenter presenter;
    public final TodayTaskShare share;
    public final String title;

    public ShareAwardCallback2(ResultPresenter presenter, TodayTaskShare share, String title, String description, String imageName, List lessonList) {
        this.presenter = presenter;
        this.share = share;
        this.title = title;
        this.description = description;
        this.imageName = imageName;
        this.lessonList = lessonList;
    }

    @Override
    public void success(JsonObject object) {
        String data = object.getString("data");
        object.getInt("returnCode");
        // The award code stays "noCode" when data is empty or does not yield an AwardResult, and
        // the share request still goes ahead with that value.
        String awardCode = "noCode";
        if (StringUtils.isNotEmpty(data)) {
            // The parsed result is also kept on the presenter as mAwardResultParam and replaces
            // any earlier value; when data is empty, the earlier value stays.
            this.presenter.mAwardResultParam = GsonU.convert(data, AwardResult.class);
            AwardResult result = this.presenter.mAwardResultParam;
            if (result != null) {
                awardCode = result.getAwardCode();
            }
        }
        // These setters change the share object held by this callback, so the caller's
        // TodayTaskShare carries the same values.
        this.share.setTitle(this.title);
        this.share.setAward_code(awardCode);
        this.share.setDescription(this.description);
        this.share.setImageName(this.imageName);
        this.share.setLesson_list(this.lessonList);
        StudentRemoteApi dataSource = this.presenter.courseRepository;
        TodayTaskShare todayTaskShare = this.share;
        String code = awardCode;
        AwardShareCallback2 callback = new AwardShareCallback2(this, code);
        dataSource.getShareUrlTodayTask2(todayTaskShare, callback);
    }

    @Override
    public void failure(RetrofitError error) {
        ResultPresenter.getView(this.presenter).onNetworkError(error);
    }

}
