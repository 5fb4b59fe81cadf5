/*
 * Carries two int amounts with getters only, so any write has to go through the public fields.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CommentTeacherCount implements Serializable {

	public int amount;
	public int originalAmount;

	public int getAmount() {
		return amount;
	}

	public int getOriginalAmount() {
		return originalAmount;
	}

}
