/*
 * View callbacks, extending ErrorView, that receive an ArticleResultBean, a tip string and a
 * signal that loading finished.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.ArticleResultBean;

public interface ArticleView2 extends ErrorView {

    public void showArticleResult(ArticleResultBean detail);

    public void showTip(String openId);

    public void onLoadFinished();
}
