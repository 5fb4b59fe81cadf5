/*
 * Holds the live player and pusher settings: stream URLs, mute flag, delay, quality and the room,
 * nickname and avatar shown to viewers. One shared instance is created when the class loads and is
 * handed out by getInstance. Most settings are per-instance fields, but the connected flag is
 * static, so it is shared across every LiveSettings object, even though its accessors are instance
 * methods.
 */
package app.live.info;

import android.content.Context;

@SuppressWarnings("unused")
public class LiveSettings {
    public final static String TAG = "c";
    /**
     * Static although setConnected and isConnected are instance methods, so setting it on any
     * instance changes it for all of them.
     */
    public static boolean connected;
    public boolean muted;
    public String playUrl;
    public String pushUrl;
    public String streamUrl;
    /**
     * Starts at -1 until setDelay is called; every other int setting starts at 0.
     */
    public int delay = -1;
    public int quality;
    public String roomName;

    public String nickname;

    public String avatarUrl;


    /**
     * Returns the object created in the static initializer; the field is public and not final, so
     * code that reassigns it changes what this method returns.
     */
    public static LiveSettings getInstance() {
        return instance;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setConnected(boolean connected) {
        LiveSettings.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getQuality() {
        return quality;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void initialize(Context context) {

    }

    public int getDelay() {
        return delay;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Created eagerly when the class loads, so getInstance never needs a null check or a lock.
     */
    public static LiveSettings instance = new LiveSettings();
}
