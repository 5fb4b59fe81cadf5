/*
 * Holds three counts, the unused, Chinese and foreign amounts, each marked with the Gson @Expose
 * annotation.
 */
package com.alvodex.stu.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RemarkTitle implements Serializable {
	@Expose
	public int unusedAmount;
	@Expose
	public int chineseAmount;
	@Expose
	public int foreignAmount;

	public int getUnusedAmount() {
		return unusedAmount;
	}

	public int getChineseAmount() {
		return chineseAmount;
	}

	public int getForeignAmount() {
		return foreignAmount;
	}

	public void setChineseAmount(int chineseAmount) {
		this.chineseAmount = chineseAmount;
	}

	public void setForeignAmount(int foreignAmount) {
		this.foreignAmount = foreignAmount;
	}

	public void setUnusedAmount(int unusedAmount) {
		this.unusedAmount = unusedAmount;
	}

	@Override
	public String toString() {
		// Emits JSON-shaped text, for example {"unusedAmount":2, "chineseAmount":1,
		// "foreignAmount":0}.
		return "{" +
				"\"unusedAmount\":" + unusedAmount +
				", \"chineseAmount\":" + chineseAmount +
				", \"foreignAmount\":" + foreignAmount +
				'}';
	}
}
