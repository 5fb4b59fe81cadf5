/*
 * Plain data holder describing one live broadcast: its title, cover, chat room, counters, timing,
 * a nested host record and a nested location record. Host and Lbs are inner classes that hold only
 * data and are read through getters. toString renders the broadcast together with the host's and
 * location's own toString output for logging.
 */
package app.live.info;

public class LiveInfo {
	/**
	 * Stored as an int, like timeSpan, so values outside the int range cannot be held here.
	 */
	public int createTime;
	public String title;
	public String cover;
	public Lbs lbs;
	public Host host;
	public int admireCount;
	public String chatRoomId;
	public int timeSpan;
	public int onlineCount;

	/**
	 * onlineCount is the only field with a setter; the others are filled by assigning the public
	 * fields directly.
	 */
	public void setOnlineCount(int onlineCount) {
		this.onlineCount = onlineCount;
	}

	public int getOnlineCount() {
		return onlineCount;
	}

	public int watchCount;

	public String getChatRoomId() {
		return chatRoomId;
	}

	public String getCover() {
		return cover;
	}

	public int getCreateTime() {
		return createTime;
	}

	public Host getHost() {
		return host;
	}

	public Lbs getLbs() {
		return lbs;
	}

	public int getTimeSpan() {
		return timeSpan;
	}

	public String getTitle() {
		return title;
	}

	public int getWatchCount() {
		return watchCount;
	}

	public int getAdmireCount() {
		return admireCount;
	}

	/**
	 * Prints every field except onlineCount; the host and lbs entries come from their own
	 * toString, or "null" when unset.
	 */
	@Override public String toString() {
		return "LiveInfoJson{" +
			"createTime=" + createTime +
			", title='" + title + '\'' +
			", cover='" + cover + '\'' +
			", lbs=" + lbs +
			", host=" + host +
			", admireCount=" + admireCount +
			", chatRoomId='" + chatRoomId + '\'' +
			", timeSpan=" + timeSpan +
			", watchCount=" + watchCount +
			'}';
	}

	/**
	 * Inner (non-static) class, so every Host instance belongs to an enclosing LiveInfo object.
	 */
	public class Host {
		public String uid;
		public String avatar;
		public String username;

		public String getAvatar() {
			return avatar;
		}

		public String getUid() {
			return uid;
		}

		public String getUsername() {
			return username;
		}

		@Override public String toString() {
			return "HOST{" +
				"uid='" + uid + '\'' +
				", avatar='" + avatar + '\'' +
				", username='" + username + '\'' +
				'}';
		}
	}

	/**
	 * Location of the broadcast; this is an inner class as well, so an instance needs an enclosing
	 * LiveInfo.
	 */
	public class Lbs {
		public double longitude;
		public double latitude;
		public String address;

		public String getAddress() {
			return address;
		}

		public double getLatitude() {
			return latitude;
		}

		public double getLongitude() {
			return longitude;
		}

		@Override public String toString() {
			return "LBS{" +
				"longitude=" + longitude +
				", latitue=" + latitude +
				", address='" + address + '\'' +
				'}';
		}
	}
}
