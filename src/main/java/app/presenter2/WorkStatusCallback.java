/*
 * Checks whether the work at a given position is still the one running on the server. A 200 reply
 * whose data holds the same groupId as the WorkData lets the view continue at that position. Empty
 * data, an empty or different groupId, or code 204 make the view show the empty analysis state.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

import com.alvodex.stu.model.WorkData;

public class WorkStatusCallback extends StringCallback {

    public final ReviewPresenter3 presenter;

    public final WorkData work;

    /**
     * Passed unchanged to setAnalysisLevel when the groups match.
     */
    public final int position;

    public WorkStatusCallback(final ReviewPresenter3 presenter,
        final WorkData work,
        final int position) {
        this.presenter = presenter;
        this.work = work;
        this.position = position;
    }

    @Override
    public void failure(final RetrofitError exception) {
        // A transport failure only reports the error and leaves the analysis view as it is.
        presenter.view.onNetworkError(exception);
    }

    @Override
    public void success(final String result) {
        final int code = BaseJson.getInt(result, "returnCode");
        if (code == 200) {
            final String data = BaseJson.getString(result, "data");
            if (StringUtils.isEmpty(data)) {
                EventTracker.reportDebug("服务器返回的课程信息为空，退出课程");
                presenter.view.showAnalysisEmpty();
            } else {
                final String groupId = BaseJson.getString(data, "groupId");
                if (StringUtils.isEmpty(groupId)) {
                    EventTracker.reportDebug("服务器返回的groupId为空，退出课程");
                    presenter.view.showAnalysisEmpty();
                } else {
                    // StringUtils.equals compares the ids null-safely. For example, "g1" against
                    // "g1" continues the class, while "g1" against "g2" shows the empty state.
                    if (StringUtils.equals(groupId, work.getGroupId())) {
                        EventTracker.reportDebug("练习状态一致，继续上课");
                        presenter.view.setAnalysisLevel(position);
                    } else {
                        EventTracker.reportDebug("练习状态不一致，退出课程");
                        presenter.view.showAnalysisEmpty();
                    }
                }
            }
        } else if (code == 204) {
            // Code 204 ends the class the same way. Any code other than 200 and 204 leaves the
            // view unchanged.
            EventTracker.reportDebug("房间已经被解散，退出课程");
            presenter.view.showAnalysisEmpty();
        }
    }
}
