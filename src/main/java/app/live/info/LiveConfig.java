/*
 * Process-wide holder for the current live session's values, such as room, title, host, session,
 * user, token, server address, counters and scaling numbers. Every field and accessor is static,
 * so all callers read and write one shared copy, and nothing here synchronizes those reads and
 * writes. The getters and setters only read or assign the fields, so callers can equally touch the
 * public fields directly. userId and token start as empty strings, while the other references
 * start as null and the numbers start at zero.
 */
package app.live.info;

public class LiveConfig {
	public static double scale;
	public static double offset;
	public static long timestamp;
	public static String roomId;
	public static String title;
	public static String hostName;
	public static String sessionId;
	/**
	 * Starts empty rather than null, so string operations on it work before setUserId is first
	 * called.
	 */
	public static String userId = "";
	/**
	 * Starts empty rather than null, like userId, until setToken replaces it.
	 */
	public static String token = "";
	public static String appId;
	public static String serverUrl;
	public static int count;
	public static int state;
	public static int bufferSize;
	public static int position;

	public static void setPosition(int position) {
		LiveConfig.position = position;
	}

	public static void setCount(int count) {
		LiveConfig.count = count;
	}

	public static void setState(int state) {
		LiveConfig.state = state;
	}

	public static void setTitle(String title) {
		LiveConfig.title = title;
	}

	public static void setHostName(String hostName) {
		LiveConfig.hostName = hostName;
	}

	public static int getCount() {
		return count;
	}

	public static String getTitle() {
		return title;
	}

	public static String getHostName() {
		return hostName;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getRoomId() {
		return roomId;
	}

	public static int getState() {
		return state;
	}

	public static double getScale() {
		return scale;
	}

	public static double getOffset() {
		return offset;
	}

	public static int getBufferSize() {
		return bufferSize;
	}

	public static long getTimestamp() {
		return timestamp;
	}

	public static String getServerUrl() {
		return serverUrl;
	}

	public static void setScale(double scale) {
		LiveConfig.scale = scale;
	}

	public static int getPosition() {
		return position;
	}

	public static void setToken(String token) {
		LiveConfig.token = token;
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static String getToken() {
		return token;
	}

	public static void setAppId(String appId) {
		LiveConfig.appId = appId;
	}

	public static void setRoomId(String roomId) {
		LiveConfig.roomId = roomId;
	}

	public static void setServerUrl(String serverUrl) {
		LiveConfig.serverUrl = serverUrl;
	}

	public static String getUserId() {
		return userId;
	}

	/**
	 * Turns the long into decimal text by string concatenation; a timestamp of 1500 gives "1500",
	 * and the unset default gives "0".
	 */
	public static String getTimestampText() {
		return timestamp + "";
	}

	public static void setUserId(String userId) {
		LiveConfig.userId = userId;
	}

	public static void setOffset(double offset) {
		LiveConfig.offset = offset;
	}

	public static void setSessionId(String sessionId) {
		LiveConfig.sessionId = sessionId;
	}

	public static void setBufferSize(int bufferSize) {
		LiveConfig.bufferSize = bufferSize;
	}

	public static void setTimestamp(long timestamp) {
		LiveConfig.timestamp = timestamp;
	}
}
