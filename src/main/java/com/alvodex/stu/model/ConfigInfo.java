/*
 * Collects device details into one Serializable object: fixed library and OS labels, the OS
 * release, model and manufacturer read from android.os.Build, and the screen width and height read
 * from StudentApplication. All values are captured once, in the constructor, so an instance keeps
 * the screen size it saw at creation even if the display later changes. The dollar-prefixed field
 * names carry through to accessor names such as get$os_version.
 */
package com.alvodex.stu.model;

import android.os.Build;

import com.alvodex.stu.StudentApplication;

import java.io.Serializable;

public class ConfigInfo implements Serializable {

	public String $lib = "Android";
	public String $lib_version = "1.0.0";
	public String $os = "Android";
	public String $os_version;
	public String $model;
	public int $screen_width;
	public int $screen_height;
	public String $manufacturer;

	/**
	 * Each Build string is checked for null and replaced by UNKNOWN, so those three fields are
	 * non-null after construction unless a setter clears them later. The screen values get no such
	 * guard and take whatever the application reports.
	 */
	public ConfigInfo(){
		String osVersion = Build.VERSION.RELEASE;
		if (osVersion == null) {
			osVersion = "UNKNOWN";
		}
		this.$os_version = osVersion;
		String model = Build.MODEL;
		if (model == null) {
			model = "UNKNOWN";
		}
		$model = model;
		this.$screen_width = StudentApplication.getScreenWidth();
		this.$screen_height = StudentApplication.getScreenHeight();
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer == null) {
			manufacturer = "UNKNOWN";
		}
		$manufacturer = manufacturer;
	}

	public String get$lib() {
		return $lib;
	}

	public void set$lib(String $lib) {
		this.$lib = $lib;
	}

	public String get$lib_version() {
		return $lib_version;
	}

	public void set$lib_version(String $lib_version) {
		this.$lib_version = $lib_version;
	}

	public String get$os() {
		return $os;
	}

	public void set$os(String $os) {
		this.$os = $os;
	}

	public String get$os_version() {
		return $os_version;
	}

	public void set$os_version(String $os_version) {
		this.$os_version = $os_version;
	}

	public String get$model() {
		return $model;
	}

	public void set$model(String $model) {
		this.$model = $model;
	}

	@Override
	public String toString() {
		return "ConfigInfo = {lib = " + $lib + ", libVersion = " + $lib_version + ", os = " + $os + ", osVersion = " + $os_version+", model = "+$model+", screenWidth = "+ $screen_width +", screenHeight = "+$screen_height+", manufacturer = "+$manufacturer+"}";
	}

	public int get$screen_width() {
		return $screen_width;
	}

	public void set$screen_width(int $screen_width) {
		this.$screen_width = $screen_width;
	}

	public int get$screen_height() {
		return $screen_height;
	}

	public void set$screen_height(int $screen_height) {
		this.$screen_height = $screen_height;
	}

	public String get$manufacturer() {
		return $manufacturer;
	}

	public void set$manufacturer(String $manufacturer) {
		this.$manufacturer = $manufacturer;
	}
}
