/*
 * Describes one tag in the negative list of CommentTag, with fields identical to CommentTagGood:
 * id, code, two name fields and two type strings, each a public field with a pass-through
 * accessor. No common supertype beyond Serializable links the two kinds, so code that handles both
 * has to be written once for each.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CommentTagReview implements Serializable {

	public String bizType;
	public int id;
	public String tagCode;
	public String tagName;
	public String tagNameEn;
	public String tagType;

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTagCode() {
		return tagCode;
	}

	public void setTagCode(String tagCode) {
		this.tagCode = tagCode;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getTagNameEn() {
		return tagNameEn;
	}

	public void setTagNameEn(String tagNameEn) {
		this.tagNameEn = tagNameEn;
	}

	public String getTagType() {
		return tagType;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}
}
