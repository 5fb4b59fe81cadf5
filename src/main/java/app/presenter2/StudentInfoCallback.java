/*
 * Handles the home screen's student profile reply. On success it resets notification caches,
 * stores the profile, prepares local files and crash-report data, and starts follow-up loads
 * through HomePresenter's static helpers. The order matters: caches are cleared first, and a
 * re-login check can stop everything after that. Failure hides the loading dialog, marks the
 * STUDENT_INFO step as loaded and reports the error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ClientTask;
import com.tencent.bugly.crashreport.CrashReport;

import app.model.UserProfile;
import app.config.NotificationCache;
import app.config.NotificationSourceCache;
import app.config.NotificationTargetCache;
import app.config.StudentInfoRepository;
import app.util.DateHelper;
import app.util.EventTracker;
import app.util.FeatureGate;
import app.util.FilePaths;
import app.util.LearnProgressStore2;
import app.util.Logger;
import app.util.StudentInfoHelper;

import java.io.File;
import java.util.List;

public class StudentInfoCallback extends GsonCallback<UserProfile> {
    public final HomePresenter presenter;

    public StudentInfoCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(UserProfile profile) {
        // The three notification caches are cleared before anything else, so they end up empty
        // even when the re-login check stops processing below.
        NotificationCache.getInstance().deleteAll();
        NotificationSourceCache.getInstance().deleteAll();
        NotificationTargetCache.getInstance().deleteAll();
        Logger.logInfo(profile);
        StudentInfoHelper.flattenStudent(profile);
        List<ClientTask> clientTasks = profile.getClientTasks();
        if (ListU.notEmpty(clientTasks)) {
            // When the re-login check returns true, everything after it is skipped: storing the
            // profile, onInitSuccess, crash data and follow-up loads.
            if (HomePresenter.callCheckReLoginError(presenter, clientTasks)) return;
        }
        // Runs before insertOrReplace stores the new profile. When the current blocked state
        // differs from the one derived from the new profile, for example false against true, saved
        // learning progress is cleared.
        if (FeatureGate.isBlocked() != FeatureGate.isBlockedBy(profile)) {
            LearnProgressStore2.getInstance().clearProgress();
        }
        StudentInfoRepository.getInstance().insertOrReplace(profile);
        // The catalog file is deleted on every successful load. Any exception is swallowed so the
        // rest of the setup still runs.
        try {
            FileU.deleteFile(new File(FilePaths.getCatalogFilePath()));
        } catch (Exception ignore) {
        }
        // onInitSuccess is skipped while the presenter's skip-loading flag is set.
        if (!HomePresenter.isSkipLoading(presenter)) {
            HomePresenter.getViewCallback(presenter).onInitSuccess(profile, HomePresenter.isFirstLogin(presenter));
        }
        //Tencent后台
        CrashReport.setUserId(profile.getId() + "");
        // Crash reports get three extra keys: studentid, studentEmail and username.
        CrashReport.setSdkExtraData(HomePresenter.getResourceContext(presenter), "studentid", profile.getId() + "");
        CrashReport.setSdkExtraData(
                HomePresenter.getPlayerContext(presenter), "studentEmail", profile.getEmail());
        CrashReport.setSdkExtraData(
                HomePresenter.getTaskContext(presenter), "username", profile.getUsername());
        // The flag is turned off before tracking, so login and profile tracking run once until the
        // flag is set again.
        if (HomePresenter.isRefreshEnabled(presenter)) {
            HomePresenter.setAutoRefresh(presenter, false);
            HomePresenter.callTrackLogin(presenter, profile);
            HomePresenter.callTrackUserProfile(presenter, profile);
        }
        // The server's Date header is checked only when present and non-empty. When DateHelper
        // reports it too old, the user gets a tip and a debug report.
        String date = getHeader("Date");
        if (StringUtils.isNotEmpty(date)) {
            boolean timeDifferentToLarge = DateHelper.isOlderThanFiveMinutes(date);
            if (timeDifferentToLarge) {
                HomePresenter.getViewCallback(presenter).onTip(HomePresenter.getLabelString(presenter, R.string.time_different_to_large));
                EventTracker.reportDebug(HomePresenter.getStringResource(presenter, R.string.time_different_to_large));
            }
        }

        // The home list, audio and OSS recorder directories are created if missing, before the
        // follow-up loads run.
        FileU.ifNotExistCreateDir(FilePaths.getHomelistDir());
        FileU.ifNotExistCreateDir(FilePaths.getAudioDir());
        FileU.ifNotExistCreateDir(FilePaths.getOssRecorderDir());

        HomePresenter.callFetchMembershipInfo(presenter);
        HomePresenter.callLoadUserAudioConfig(presenter);
        // A pending password update opens the change-password dialog with the server's
        // description.
        if (profile.getPassword_update()) {
            HomePresenter.getViewCallback(presenter).showChangePasswordDialog(profile.getPassword_update_desc());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        int errorCode = error.getCode();
        // The STUDENT_INFO step is marked loaded even on failure.
        HomePresenter.getViewCallback(presenter).onHomeDataLoaded("STUDENT_INFO");
        EventTracker.reportTencentLogin(HomePresenter.getActivityContext(presenter).getString(R.string.retry_failure));
        EventTracker.reportDebug("首页获取用户信息失败");
        HomePresenter.getViewCallback(presenter).onNetworkError(error);
        // An error code of 1 adds the network_unavailable tip on top of onNetworkError.
        if (errorCode == 1) {
            HomePresenter.getViewCallback(presenter).onTip(HomePresenter.getLocalizedString(presenter,
                    R.string.network_unavailable));
        }
    }
}
