package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.ui.commons.BaseIndexFragment;

import java.util.List;

import app.core.speech.ErrorView;

/**
 * The old home pager: history pages, the current course and the upcoming ones.
 */
public interface IndexView extends ErrorView {
    void showCourses(int historyCount, List<BaseIndexFragment> courses, int loadCount);

    void prependCourses(int historyCount, List<BaseIndexFragment> courses, int loadCount);

    void showProgress(float recordProgress, String currentLessonName, String amountDone);

    void hideProgress();

    void hideLoading();

    void showError(String message);

    void showErrorTip();

    void showMessage(String msg);

    void openAdvertisement(AdvertisementInfo adInfo);

    void openGoldGift();

    void openPreferenceSetting();
}
