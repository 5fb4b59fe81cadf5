/*
 * Starts review, tag and English name requests through ReviewApi, each with its own callback that
 * reports to the ReviewView. The static accessors give those callbacks the presenter's context and
 * strings, and every Context accessor here returns the same context field. Only submitEnglishName
 * checks its input and the network before sending.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.ReviewTag;

import app.api.ReviewApi;
import app.core.speech.BasePresenter;
import app.presenter.ReviewTagView;
import app.ui.contract.ReviewView;

public class ReviewPresenter5 extends BasePresenter implements ReviewTagView {
    public ReviewApi model;
    public ReviewView view;

    public ReviewPresenter5(ReviewView view, ReviewApi model) {
        this.view = view;
        this.model = model;
    }

    // Accessors used by the callbacks of this presenter
    public static Context getBaseContext(ReviewPresenter5 presenter) {
        return presenter.context;
    }

    public static Context getAppContext(ReviewPresenter5 presenter) {
        return presenter.context;
    }

    public static Context getHostContext(ReviewPresenter5 presenter) {
        return presenter.context;
    }

    public static Context getViewContext(ReviewPresenter5 presenter) {
        return presenter.context;
    }

    public static Context getResourcesContext(ReviewPresenter5 presenter) {
        return presenter.context;
    }

    public static Context getActivityContext(ReviewPresenter5 presenter) {
        return presenter.context;
    }

    public static String getResString(ReviewPresenter5 presenter, int resId) {
        return presenter.getString2(resId);
    }

    @Override
    public void loadReviewTags() {
        model.getReviewTags(new ReviewTagsCallback(this));
    }

    @Override
    public void loadTagDetail(long id) {
        // loadTagDetail and loadTagById send the same requestById call; only the callback, and so
        // the handling of the reply, differs.
        model.requestById(id, new TrialCourseCheckCallback(this));
    }

    @Override
    public void loadTagById(long id){
        model.requestById(id, new CheckResultCallback(this));
    }

    @Override
    public void markReviewed(long stuId,long reportId) {
        model.markReviewed(stuId, reportId, new ReturnCodeCallback(this));
    }

    @Override
    public void submitReviewTag(ReviewTag tag) {
        model.submitReviewTag(tag, new CommentCallback2(this));
    }

    @Override
    public void submitEnglishName(String englishName, String classId) {
        // Unlike the other requests, this one stops with a tip when offline, before any dialog is
        // shown.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(englishName)) {
            view.onTip(getString2(R.string.please_set_right_englishname));
            return;
        }
        // The first letter becomes upper case and the rest lower case, so "jOHN" becomes "John"
        // and "a" becomes "A". The formatted name goes to both the request and the callback.
        String formattedEnglishName = englishName.substring(0, 1).toUpperCase() + englishName.substring(1).toLowerCase();
        view.showLoadingDialog("");
        model.submitEnglishName(formattedEnglishName, classId, new EnglishNameCallback3(this, formattedEnglishName));
    }

    /**
     * Also returns presenter.context, like the accessors above.
     */
    static Context contextForRejectTip(ReviewPresenter5 p) {
        return p.context;
    }

    static Context contextForNetErrorTip(ReviewPresenter5 p) {
        return p.context;
    }

    static Context contextForSuccessTip(ReviewPresenter5 p) {
        return p.context;
    }

    static Context contextForErrorTip(ReviewPresenter5 p) {
        return p.context;
    }

    /**
     * Uses getString, while getResString uses getString2.
     */
    static String getStringById(ReviewPresenter5 p, int resId) {
        return p.getString(resId);
    }
}
