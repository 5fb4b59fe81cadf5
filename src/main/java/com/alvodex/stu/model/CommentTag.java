/*
 * Groups two tag lists for rating, the negative ones as CommentTagReview and the positive ones as
 * CommentTagGood. Both lists start null until set, and the accessors keep the upper-case field
 * names.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentTag implements Serializable {

	public ArrayList<CommentTagReview> F_BAD_REVIEW;
	public ArrayList<CommentTagGood> F_GOOD_REVIEW;

	public ArrayList<CommentTagReview> getF_BAD_REVIEW() {
		return F_BAD_REVIEW;
	}

	public void setF_BAD_REVIEW(ArrayList<CommentTagReview> f_BAD_REVIEW) {
		F_BAD_REVIEW = f_BAD_REVIEW;
	}

	public ArrayList<CommentTagGood> getF_GOOD_REVIEW() {
		return F_GOOD_REVIEW;
	}

	public void setF_GOOD_REVIEW(ArrayList<CommentTagGood> f_GOOD_REVIEW) {
		F_GOOD_REVIEW = f_GOOD_REVIEW;
	}

}
