package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.contract.RecommendView;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.Owners;
import com.alvodex.stu.model.RecommendLearned;
import com.alvodex.stu.ui.navigation.RecommendNavigator;
import com.alvodex.stu.utils.tools.FileHelper;
import com.alvodex.stu.utils.tools.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import app.api.CatalogApi;
import app.api.RecommendService;
import app.network.RetrofitFactory;
import app.util.LayoutConfigLoader;
import app.util.StoragePaths;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The old catalog grid: the cached catalog list (fetched when missing) laid out by the bundled
 * plist config, learned counts per catalog, and the recommending teachers.
 */
public class RecommendPresenter {
    public final RecommendView view;
    public final RecommendNavigator navigator;
    public final CatalogApi catalogApi = new CatalogApi();
    public final RecommendService recommendService = new RecommendService();

    @Inject
    public RecommendPresenter(RecommendView view, RecommendNavigator navigator) {
        this.view = view;
        this.navigator = navigator;
    }

    public void loadCatalogs() {
        reloadCatalogs(false);
    }

    public void reloadCatalogs(boolean refresh) {
        if (!refresh && new File(StoragePaths.getCatalogListPath()).exists()) {
            LayoutConfigLoader.loadLayoutConfig(config -> {
                if (config != null) {
                    view.renderCatalogs(config);
                }
            });
            return;
        }
        catalogApi.getOldCatalogList2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(catalogs -> {
                    if (ListU.isEmpty(catalogs)) {
                        return;
                    }
                    try {
                        File file = new File(StoragePaths.getCatalogListPath());
                        FileHelper.ensureDir(file.getParent());
                        org.apache.commons.io.FileUtils.writeStringToFile(file, JsonUtils.toJson(catalogs), "UTF-8");
                    } catch (IOException e) {
                        view.onError2(e);
                        return;
                    }
                    reloadCatalogs(false);
                }, view::onError2);
    }

    public void loadLearnedCounts() {
        RetrofitFactory.getHostRetrofit().create(HttpApi.class).getRecommendLearnedInfo(StudentApplication.getToken())
                .enqueue(new GsonCallback<List<RecommendLearned>>() {
                    @Override
                    public void success(List<RecommendLearned> learneds) {
                        view.showLearnedCounts(learneds);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        view.onNetworkError(error);
                    }
                });
    }

    /**
     * Without any recommending teacher the course list opens with no teacher.
     */
    public void loadTeachers() {
        view.showLoadingDialog("");
        recommendService.loadRecommendTeacher(new StringCallback() {
            @Override
            public void success(String result) {
                view.hideLoadingDialog();
                List<Owners> owners = GsonU.getListByKey(result, "groups", new TypeToken<List<Owners>>() {
                }.getType());
                if (ListU.isEmpty(owners)) {
                    navigator.openCourseWithoutTeacher();
                } else {
                    navigator.openRecommendation(owners);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.hideLoadingDialog();
                view.onNetworkError(error);
            }
        });
    }
}
