/*
 * Callbacks a live-room screen implements so it can show connection progress, errors, room info,
 * follow state, share link, chat, gift and notice messages, and playback state changes.
 */
package app.live.view;

import app.live.info.LiveInfo;

public interface LiveView extends LiveViewBase {
	void onConnecting();

	void showError(int code, String description);

	void showLiveInfo(int code, boolean followed, LiveInfo info);

	void onFollowChanged(int code, boolean followed);

	void showShareUrl(String shareUrl);

	void showChatMessage(String message);

	void showGiftMessage(String message);

	void showNotice(String message);

	void hideControls();

	void onPlayStarted();

	void onPlayPaused();

	void onPlayStopped();

	void onReplayReady();
}
