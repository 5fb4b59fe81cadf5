/*
 * Submits an English name change, loads the complaint tag list and submits tags, all through a
 * ComplaintApi built in the constructor. Each request gets a callback that holds this presenter.
 * The static helpers expose the inherited context and string lookups to other classes in the
 * package.
 */
package app.presenter2;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SubmitTags;

import app.core.speech.BasePresenter;
import app.ui.contract.CommitTagsView;
import app.api.ComplaintApi;

/**
 * Present english name
 */

public class EnglishNamePresenter extends BasePresenter {

    public CommitTagsView view;
    public ComplaintApi repository;

    public EnglishNamePresenter(CommitTagsView view) {
        this.view = view;
        repository = new ComplaintApi();
    }

    /**
     * This and the other context getters, static or package-private, all return the same inherited
     * context field.
     */
    public static Context getPageContext(EnglishNamePresenter presenter) {
        return presenter.context;
    }

    public static Context getWindowContext(EnglishNamePresenter presenter) {
        return presenter.context;
    }

    public static Context getHostContext(EnglishNamePresenter presenter) {
        return presenter.context;
    }

    public void submitEnglishName(String name, String serviceCode) {
        // The network check comes first, so an empty name offline still gets the network tip.
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString2(R.string.network_unavailable));
            return;
        }
        if (StringUtils.isEmpty(name)) {
            view.onTip(getString2(R.string.please_set_right_englishname));
            return;
        }
        // The first letter becomes upper case and the rest lower case, e.g. "aNNA" becomes "Anna";
        // a one-letter name becomes just that letter in upper case. ModifyNameCallback receives
        // this formatted name.
        String formatName = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        view.showLoadingDialog("");
        repository.changeEnglishName(formatName, serviceCode, new ModifyNameCallback(this, formatName));
    }

    public void loadEnglishNames() {
        repository.getComplainList2(new CommitTagsCallback(this));
    }

    /**
     * Uses getString2, whereas getStringById below uses the inherited getString.
     */
    public static String getText(EnglishNamePresenter presenter, int resId) {
        return presenter.getString2(resId);
    }

    public void submitTags(SubmitTags tags) {
        repository.submitComplaintTags(tags, new CommentSubmitCallback(this));
    }

    static Context getResourceContext(EnglishNamePresenter p) {
        return p.context;
    }

    static Context getAppContext(EnglishNamePresenter p) {
        return p.context;
    }

    static Context getContext(EnglishNamePresenter p) {
        return p.context;
    }

    static String getStringById(EnglishNamePresenter p, int resId) {
        return p.getString(resId);
    }
}
