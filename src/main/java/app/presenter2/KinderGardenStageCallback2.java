/*
 * Passes kindergarten stage info from the network to KinderHomePresenter. On failure it falls back
 * to the stage info cached on disk when that cache file exists.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.KinderGardenStageInfo;

import app.util.FileUtil;
import app.util.FilePaths;

public class KinderGardenStageCallback2 extends GsonCallback<KinderGardenStageInfo> {
    public final KinderHomePresenter presenter;

    public KinderGardenStageCallback2(KinderHomePresenter kinderHomePresenter) {
        presenter = kinderHomePresenter;
    }

    @Override
    public void success(KinderGardenStageInfo gardenStageInfo) {
        presenter.onStageInfo(gardenStageInfo);
    }

    @Override
    public void failure(RetrofitError failure) {
        // The network error is reported first, and the stage view is still updated afterwards on
        // both branches.
        presenter.view.onNetworkError(failure);
        // 有本地缓存时使用缓存的阶段信息
        if (FileUtil.isExist(FilePaths.getHomeKgAchievementPath())) {
            presenter.view.showKindergartenStage(KinderHomePresenter.getStageInfo(presenter));
        } else {
            // With no cache file, null is passed, so showKindergartenStage is still called with no
            // stage info.
            presenter.view.showKindergartenStage(null);
        }
    }

}
