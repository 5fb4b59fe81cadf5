/*
 * Sends share-related requests through ShareUrlApi: video links, achievements, ranks, coin rewards
 * and share reports. Each reply goes to its own callback, which updates the ProgressView. Every
 * public method checks the network first, and all except loadByKey show a tip when offline.
 * updateDetail, getVideoSuccessKG and saveFlag first record an analytics event through
 * trackShareEvent, which runs only when the application switch is on.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.api.ShareUrlApi;
import app.core.speech.BasePresenter;
import app.presenter.ShareManager;
import app.ui.contract.ProgressView;

import java.util.HashMap;
import java.util.Map;

public class ShareTrackPresenter extends BasePresenter implements ShareManager {
    public ProgressView view;
    public ShareUrlApi model;

    public ShareTrackPresenter(ProgressView progressView, ShareUrlApi model) {
        this.view = progressView;
        this.model = model;
    }

    /**
     * Static accessor for callbacks that hold only the presenter.
     */
    public static ProgressView getView(ShareTrackPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadDetail(String from, String skm, String lessonId, String lessonName, String courseId) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        // Only loadDetail, fetchAchievementKG, queryDetail and updateByKey open a loading dialog;
        // the other requests run without one.
        view.showLoadingDialog("");
        model.fetchVideoUrlKG(from, skm, lessonId, lessonName, courseId, new VideoShareCallback(this));
    }

    @Override
    public void fetchAchievementKG(String achievementStyle, String skm, String lessonId) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            view.showLoadingDialog("");
            model.fetchAchievementKG(achievementStyle, skm, lessonId, new ShareGrowthCallback(this));
        }
    }

    @Override
    public void updateDetail(String skc, String from, String style, String achievementStyle, String skf) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            // The event is recorded before the request, with style as the platform and "video" as
            // the share type. course_id, course_name and video_id come from achievementStyle, skf
            // and skc, and are added only when skc is non-empty.
            trackShareEvent(style, "video", achievementStyle, skf, skc);
            model.fetchVideoSuccessCoin(skc, from, style, new CountCallback2(this));
        }
    }

    @Override
    public void queryDetail(String achievementStyle, String sk2, String achr, String shd, String skm) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            view.showLoadingDialog("");
            model.fetchVideoUrl(achievementStyle, sk2, achr, shd, skm, new VideoUrlCallback(this));
        }
    }

    /**
     * Records an event with no video fields, using from as the platform and skm as the share type;
     * for example, skm "today" is recorded as "today_rank".
     */
    private void trackShare(String from, String skm) {
        trackShareEvent(from, skm, null, null, null);
    }

    @Override
    public void getVideoSuccessKG(String skc, String from, String style, String achievementStyle, String skf) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            // Records the same event as updateDetail, but sends the request to the KG endpoint and
            // the reply to ShareVideoCallback.
            trackShareEvent(style, "video", achievementStyle, skf, skc);
            model.fetchVideoSuccessKG(skc, from, style, new ShareVideoCallback(this));
        }
    }

    @Override
    public void saveRecord(String courseId, String style, String achievementStyle, long currentProgress, long totalTime, String skc, String from, long time, String style2, String skm) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            // style is passed both to the request and to ShareRankCallback, so the callback knows
            // the share style.
            model.fetchShareRankUrl(courseId, style, achievementStyle, currentProgress, totalTime, skc, from, time, style2, skm, new ShareRankCallback(this, style));
        }
    }

    @Override
    public void saveProgress(String shareType, String courseId, String achievementStyle, String requestUrl, long currentProgress, long totalTime, long time) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            // shareType is likewise handed to KidsGardenShareCallback.
            model.fetchShareRankUrlKG(shareType, courseId, achievementStyle, requestUrl, currentProgress, totalTime, time, new KidsGardenShareCallback(this, shareType));
        }
    }

    @Override
    public void loadByKey(String from, String social, String courseId) {
        // When offline this report is dropped without a tip, unlike the other calls.
        if (!StudentApplication.checkNetwork()) {
            return;
        }
        model.reportShareInfoSuccess(from, social, courseId, new ProgressCallback(this));
    }

    @Override
    public void updateByKey(String from, String achievementStyle, String courseId) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            view.showLoadingDialog("");
            model.fetchAchievementUrl(from, achievementStyle, courseId, new ShareAchievementCallback(this));
        }
    }

    @Override
    public void saveFlag(String courseId, String achievementStyle, String checkCardFlag, String skm, boolean z) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
        } else {
            // achievementStyle is recorded as the platform and skm as the share type before the
            // request is sent.
            trackShare(achievementStyle, skm);
            model.fetchAchievementByType(courseId, achievementStyle, checkCardFlag, skm, z, new CountCallback(this));
        }
    }

    private void trackShareEvent(String from, String style, String achievementStyle, String skf, String shd) {
        // When the switch is off no event is recorded, but callers still send their requests.
        if (!StudentApplication.isSwitchOn()) return;
        // Rank and achievement style names are mapped to event names; for example, "total" becomes
        // "all_rank". Any other value passes through unchanged.
        if (StringUtils.equals(style, "today")) {
            style = "today_rank";
        }
        if (StringUtils.equals(style, "total")) {
            style = "all_rank";
        }
        if (StringUtils.equals(style, "achievement_today")) {
            style = "today_achievements";
        }
        if (StringUtils.equals(style, "achievement_current")) {
            style = "achievements";
        }
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("platform", from);
        parameters.put("share_type", style);
        // This check runs after the mapping, and "video" is never remapped, so video fields are
        // attached whenever shd is non-empty.
        if (StringUtils.equals(style, "video") && StringUtils.isNotEmpty(shd)) {
            parameters.put("course_id", achievementStyle);
            parameters.put("course_name", skf);
            parameters.put("video_id", shd);
        }
        trackEvent("track", "share", parameters);
    }

    /**
     * Package-visible instance accessor that returns the same view as the static getView.
     */
    ProgressView getView() {
        return view;
    }
}
