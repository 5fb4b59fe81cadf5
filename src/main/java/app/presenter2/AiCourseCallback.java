/*
 * Passes the result of a request for an OCRAiCourse to the view held by a ConsultPresenter. A
 * parsed course is shown directly; a failure is logged, reported as a network error, and then the
 * OCR loading state is shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import app.util.Logger;

import com.alvodex.stu.model.OCRAiCourse;

public class AiCourseCallback extends GsonCallback<OCRAiCourse> {

    public final ConsultPresenter view;

    public AiCourseCallback(final ConsultPresenter view) {
        this.view = view;
    }

    @Override
    public void success(final OCRAiCourse ocrAiCourse) {
        view.view.showOcrCourse(ocrAiCourse);
    }

    @Override
    public void failure(final RetrofitError exception) {
            Logger.logDebug(exception.getMessage());
            view.view.onNetworkError(exception);
            view.view.showOcrLoading();
    }

}
