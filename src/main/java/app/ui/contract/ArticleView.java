/*
 * Article screen contract built on ProgressView, not ErrorView. It renders a result bean and a
 * title, and has loading, empty, error and completion-intro callbacks.
 */
package app.ui.contract;

import com.alvodex.stu.model.ArticleResultBean;

public interface ArticleView extends ProgressView {
    void showArticleEmpty();
    void showArticleLoading();
    void hideArticleLoading();
    void showArticleError();

    void showArticle(ArticleResultBean resultBean);

    void showArticleTitle(String title);

    void showClassCompletionIntro();
}
