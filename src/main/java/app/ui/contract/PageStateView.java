/*
 * Extends ErrorView with two page-level states: loading and empty.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

public interface PageStateView extends ErrorView {
	/**
	 * 显示加载中的信息
	 */
	void showPageLoading();
	
	/**
	 * 显示数据为空
	 *
	 */
	void showPageEmpty();
}
