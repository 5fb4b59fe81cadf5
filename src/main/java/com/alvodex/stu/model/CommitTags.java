/*
 * Holds the text for three rating sections, class, teaching content and teacher, each made of a
 * title plus a list of strings. The fields are public and start null. The setters store the given
 * list reference itself, so a list the caller changes after setting it also changes here.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class CommitTags implements Serializable {

	/**
	 * 班级评价的内容
	 */
	public List<String> listClass;
	/**
	 *  教学内容评价的内容
	 */
	public List<String> listContent;
	/**
	 * 老师评价的内容
	 */
	public List<String> listTeacher;
	/**
	 * 班级评价的标题
	 */
	public String titleClass;
	/**
	 * 教学内容评价的标题
	 */
	public String titleContent;
	/**
	 * 老师评价的标题
	 */
	public String titleTeacher;

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this object's contents.
	 */
	public List<String> getListClass() {
		return listClass;
	}

	public void setListClass(List<String> listClass) {
		this.listClass = listClass;
	}

	public List<String> getListContent() {
		return listContent;
	}

	public void setListContent(List<String> listContent) {
		this.listContent = listContent;
	}

	public List<String> getListTeacher() {
		return listTeacher;
	}

	public void setListTeacher(List<String> listTeacher) {
		this.listTeacher = listTeacher;
	}

	public String getTitleClass() {
		return titleClass;
	}

	public void setTitleClass(String titleClass) {
		this.titleClass = titleClass;
	}

	public String getTitleContent() {
		return titleContent;
	}

	public void setTitleContent(String titleContent) {
		this.titleContent = titleContent;
	}

	public String getTitleTeacher() {
		return titleTeacher;
	}

	public void setTitleTeacher(String titleTeacher) {
		this.titleTeacher = titleTeacher;
	}
}
