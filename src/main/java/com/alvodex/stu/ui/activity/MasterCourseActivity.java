/*
 * Implements the main-course, remote-command and live-playback view contracts on top of
 * BaseCountDataActivity. Nearly every callback has an empty body, so lifecycle setup, playback
 * events, remote commands, page switches and badge or tab updates change nothing on this screen.
 * Only showShareUrl and showChatMessage act: each passes its string, with this activity, to a
 * LiveUtils helper.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;

import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.TeacherFileData;
import com.alvodex.stu.ui.commons.BaseCountDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;
import app.live.info.LiveInfo;
import app.live.view.LiveUtils;
import app.live.view.LiveView;
import app.ui.contract.MainCourseView;
import app.ui.contract.RemoteCommandCallback;

import java.util.List;

public class MasterCourseActivity extends BaseCountDataActivity implements MainCourseView, RemoteCommandCallback, LiveView {

    @Override
    public void getArgs(Bundle bundle) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Returns 0 as the layout value handed to the base activity, rather than an R.layout id.
     */
    @Override
    public int setView() {
        return 0;
    }

    @Override
    public void showError(int code, String message) {

    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void hideControls() {}

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onPlayPaused() {
    }

    @Override
    public void onPlayStopped() {
    }

    @Override
    public void onReplayReady() {
    }

    @Override
    public void hideCourseList() {
	}

    /**
     * Neither this nor executeCommandFromTeacher below uses its RemoteActionMsg, so a remote
     * command arriving through either entry point is dropped.
     */
    @Override
    public void onRemoteCommand(RemoteActionMsg msg) {
    }

    @Override
    public void showTimeTable() {
    }

    @Override
    public void showFiles(List<TeacherFileData> fileDatas) {
    }
    @Override
	public void handleResult(AppComponent result) {
	}
	@Override
	public void switchFragment(BaseCourseFragment fragment, int restoreState) {
	}
	@Override
	public void setBadge(Integer badgeCount) {
	}

	/**
	 * All three arguments are ignored, so no page is opened from here.
	 */
	@Override
	public void openPage(boolean isPlanCheck, boolean isOnline, Bundle bundle) {
	}
	@Override
	public void showOffline() {
	}
	@Override
	public void showWelcome() {
	}

	@Override
	public void showHomework() {
	}

	/**
	 * The code, keep-setting flag and LiveInfo are all discarded.
	 */
	@Override
	public void showLiveInfo(int code, boolean bKeepSetting, LiveInfo info) {
	}

	@Override
	public void onFollowChanged(int code, boolean follw) {

	}

    /**
     * The URL is not shown on screen. It is passed to LiveUtils.reportError with this activity as
     * the context.
     */
    @Override
    public void showShareUrl(String url) {
        LiveUtils.reportError(this,url);
    }
    
	@Override
	public void showGiftMessage(String gift) {
	}

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg remoteAction) {
    }

    /**
     * Chat text is forwarded unchanged to LiveUtils.sendMessage, with this activity as the
     * context.
     */
    @Override
    public void showChatMessage(String message) {
        LiveUtils.sendMessage(this, message);
    }

    @Override
	public void showNotice(String msg) {
	}


	@Override
	public void setTabIndex(int index) {
	}

	@Override
	public void refreshView() {
	}
}
