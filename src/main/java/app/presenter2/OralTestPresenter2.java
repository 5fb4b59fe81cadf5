/*
 * Serves an oral test view. It loads the city list from a bundled JSON config and asks
 * OralEnglishApi for the member identity, the user's city and the books for a city. It can also
 * submit a chosen test. Each API call gets a callback holding this presenter, which reports back
 * to the view. fetchCityData and fetchOralBooks check connectivity before showing a loading dialog
 * and calling out. findCityName picks a display name from a given city list.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OralEnglishCity;
import com.alvodex.stu.model.OralTestEnglish;

import app.api.OralEnglishApi;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.OralTestView;
import app.util.EventTracker;
import app.util.FileUtil2;
import app.util.StaticResources;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class OralTestPresenter2 extends BasePresenter implements OralTestView {

    public app.ui.contract.OralTestView view;
    public OralEnglishApi api;

    public OralTestPresenter2(app.ui.contract.OralTestView view, OralEnglishApi api) {
        this.view = view;
        this.api = api;
    }

    /**
     * Static accessor for the context inherited from BasePresenter, for code that holds only the
     * presenter.
     */
    public static Context getContext(OralTestPresenter2 presenter) {
        return presenter.context;
    }

    /**
     * 加载口语城市列表
     */
    @Override
    public void loadCityData() {
        // The path is relative to the static resources. On a parse failure the copy under
        // "staticres" at the same relative path is deleted and the exception reported.
        String path = "speech-evaluation" + File.separator + "speech_exam_city.json";
        String cityJson = StaticResources.readConfigText(path);
        List<OralEnglishCity> cities = null;
        try {
            Type type = new OralEnglishCityToken(this).getType();
            cities = GsonU.convert(cityJson, type);
        } catch (Exception ex) {
            FileUtil2.deleteFileAt("staticres" + File.separator + path);
            CrashReporter.reportException(ex);
        }

        // A null list from a failed parse and an empty list both show the failure tip and the
        // loading state instead of the cities.
        if (ListU.isEmpty(cities)) {
            view.onTip(getString(R.string.get_citydata_fail));
            view.showOralLoading();
        } else {
            view.showOralCities(cities);
        }

    }

    @Override
    public void getCanPlayOralTest() {
        api.fetchMemberInfo(new StudentIdentityCallback(this));
    }

    @Override
    public void fetchCityData() {

        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }

        view.showLoadingDialog(context.getString(R.string.getusercity));
        api.fetchUserCity(new OralCityCallback(this));
    }

    @Override
    public void fetchOralBooks(String cityId) {
        if (!StudentApplication.checkNetwork()) {
            view.onTip(getString(R.string.network_unavailable));
            return;
        }

        view.showLoadingDialog(context.getString(R.string.loading_oral_test));

        api.fetchOralBookByCity(cityId, new OralBookShelfCallback(this));

    }

    @Override
    public String findCityName(String tag, List<OralEnglishCity> cities) {

        // A null or empty list logs a debug event and yields null.
        if (ListU.isEmpty(cities)) {
            EventTracker.reportDebug(getString(R.string.oral_debug) + ";没有获取到城市名");
            return null;
        }

        // The first city's name is the fallback; the loop overwrites it on each match, so the last
        // matching city wins.
        String name = cities.get(0).getName();
        for (OralEnglishCity city : cities) {
            if (city.equals(tag)) {
                name = city.getName();
            }

        }

        return name;
    }

    @Override
    public void submitOralTest(final OralTestEnglish test) {
        // The loading dialog opens with an empty message. Only the test id is sent, while the
        // whole test object goes to OralTestCallback.
        view.showLoadingDialog("");
        api.submitOralExam(test.getId(), new OralTestCallback(this, test));
    }
}
