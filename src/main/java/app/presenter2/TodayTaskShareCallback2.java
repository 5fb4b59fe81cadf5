/*
 * Handles a reply whose "data" may hold an AwardResult, then shares today's task. The parsed
 * result is stored on the presenter, and its award code is placed on the TodayTaskShare together
 * with the stored title, description, image name and lesson list. The share is sent through the
 * presenter's repository with an AwardShareCallback carrying the same code. A failed request only
 * reports the network error and nothing is shared.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.AwardResult;
import com.alvodex.stu.model.TodayTaskShare;

import java.util.List;

public class TodayTaskShareCallback2 extends JsonCallback {
    public final TodayTaskSharePresenter presenter;
    public final TodayTaskShare share;
    public final String title;
    public final String description;
    public final String imageName;
    public final List lessonList;

    public TodayTaskShareCallback2(TodayTaskSharePresenter presenter, TodayTaskShare share, String title, String description, String imageName, List lessonList) {
        this.presenter = presenter;
        this.share = share;
        this.title = title;
        this.description = description;
        this.imageName = imageName;
        this.lessonList = lessonList;
    }

    @Override
    public void failure(RetrofitError error) {
        TodayTaskSharePresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(JsonObject response) {
        String awardResultStr = response.getString("data");
        int returnCode = response.getInt("returnCode");
        // Stays "noCode" when "data" is empty or does not parse, so the share still goes out
        // without a real award code.
        String awardCode = "noCode";
        if (StringUtils.isNotEmpty(awardResultStr)) {

            presenter.awardResult = GsonU.convert(awardResultStr, AwardResult.class);
            if (presenter.awardResult != null) {

                awardCode = presenter.awardResult.getAwardCode();
            }

        }

        share.setTitle(title);
        share.setAward_code(awardCode);
        share.setDescription(description);
        share.setImageName(imageName);
        share.setLesson_list(lessonList);
        TodayTaskSharePresenter.getRepository(presenter).shareTodayTask(share, new AwardShareCallback(this, awardCode));
    }
}
