/*
 * Mutable, serializable holder of update details. updateApp reads url as the download source and
 * target as the destination file path. The version codes and the force flag are only stored and
 * returned in the code shown.
 */
package cn.selvonia.commons.download.update;

import java.io.Serializable;

/**
 * 版本信息
 */
public class UpdateInfo implements Serializable {
	
	/**
	 * 是否强制更新
	 */
	public boolean forceUpdate;
	
	/**
	 * 版本号更新地址
	 */
	public String url;
	
	/**
	 * 目标文件
	 */
	public String target;
	
	/**
	 * 当前版本号
	 */
	public int currentVersionCode;
	
	/**
	 * 新版本号
	 */
	public int newVersionCode;

	public int getCurrentVersionCode() {
		return currentVersionCode;
	}

	public int getNewVersionCode() {
		return newVersionCode;
	}

	public String getTarget() {
		return target;
	}

	/**
	 * This value goes unchanged to OkHttp's Request.Builder.url, so a null or malformed value ends
	 * updateApp with onError and no request is made.
	 */
	public String getUrl() {
		return url;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setCurrentVersionCode(int currentVersionCode) {
		this.currentVersionCode = currentVersionCode;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setNewVersionCode(int newVersionCode) {
		this.newVersionCode = newVersionCode;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
