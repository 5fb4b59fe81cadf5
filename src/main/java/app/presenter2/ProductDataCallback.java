/*
 * Stores a course-detail reply for a HomePresenter. The JSON is parsed, written to the course
 * detail path for the key, and its exercise data saved, then audio verification starts for the
 * same key. A network failure closes the loading dialog and reports the error.
 */
package app.presenter2;

import app.log.CrashReporter;
import app.util.FileUtil;
import app.util.FilePaths;
import app.util.LessonJsonWriter;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import org.json.JSONObject;

public class ProductDataCallback extends StringCallback {
    public final HomePresenter presenter;
    public final String key;

    public ProductDataCallback(HomePresenter pro, String mk) {
        presenter = pro;
        key = mk;
    }

    @Override
    public void failure(RetrofitError error) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        HomePresenter.getViewCallback(presenter).onNetworkError(error);
    }

    @Override
    public void success(String responseJson) {
        try {
            // Parsing first means malformed JSON throws before anything is written to disk.
            JSONObject jsonObject = new JSONObject(responseJson);
            FileUtil.writeDataToFile(FilePaths.getCourseDetailPath(key), responseJson);
            LessonJsonWriter.saveExerciseData(jsonObject);
            HomePresenter.callVerifyAudioFiles(presenter, key);
        } catch (Exception e) {
            HomePresenter.getViewCallback(presenter).hideLoadingDialog();
            CrashReporter.reportException(e);
        }

    }
}
