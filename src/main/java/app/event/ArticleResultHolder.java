/*
 * Wraps one ArticleResultBean reference. The reference is passed in at construction, can be
 * replaced through setResult, and is stored as given.
 */
package app.event;

import com.alvodex.stu.model.ArticleResultBean;

public class ArticleResultHolder {
    public ArticleResultBean result;

    public ArticleResultHolder(final ArticleResultBean result) {
        this.result = result;
    }

    public ArticleResultBean getResult() {
        return result;
    }

    public void setResult(final ArticleResultBean result) {
        this.result = result;
    }
}
