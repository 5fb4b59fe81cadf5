/*
 * Callback for the course resource request tied to key. A response string goes to startFetchCourse
 * with that key. A failure is logged, advances the activity's counter, hides the loading dialog
 * and hands the error to the activity.
 */
package app.ui.callback;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.ui.activity.DownloadMultiResourcesActivity;

import app.util.EventTracker;

public class DownloadResourcesCallback extends StringCallback {
    public final DownloadMultiResourcesActivity activity;
    public final String key;

    public DownloadResourcesCallback(DownloadMultiResourcesActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }


    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("课程资源获取失败");
        DownloadMultiResourcesActivity.incrementSuccessNum(activity);
        activity.hideLoadingDialog();
        activity.handleRetrofitError(error);
    }

    @Override
    public void success(String response) {
        // The raw response is passed unparsed along with the key, linking the result to the
        // request it answers.
        DownloadMultiResourcesActivity.startFetchCourse(activity,response, key);
        EventTracker.reportDebug("课程资源获取成功");
    }
}
