/*
 * Describes one positive rating tag as plain data: a numeric id, a code, two name fields and two
 * type strings, each held in a public field with a pass-through accessor. It has the same fields
 * as CommentTagReview but is a distinct type, so neither can be assigned to the other.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class CommentTagGood implements Serializable {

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
