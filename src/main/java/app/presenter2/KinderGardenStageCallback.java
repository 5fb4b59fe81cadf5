/*
 * Receives stage information for a KindergartenResultPresenter. A non-null result is wrapped in a
 * KinderGardenStageHolder and posted through OttoManager. The same result, including null, is then
 * passed to the view's showStageInfo.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.KinderGardenStageInfo;

import app.event.KinderGardenStageHolder;

public class KinderGardenStageCallback extends GsonCallback<KinderGardenStageInfo> {
    public final KindergartenResultPresenter presenter;

    public KinderGardenStageCallback(KindergartenResultPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(KinderGardenStageInfo kinderGardenStageInfo) {
        // A null result is not posted, so bus subscribers never receive an empty holder, but the
        // view is still told about it.
        if (kinderGardenStageInfo != null) {
            KinderGardenStageHolder kinderGardenStageHolder = new KinderGardenStageHolder();
            kinderGardenStageHolder.setStage(kinderGardenStageInfo);
            OttoManager.getInstance().post(kinderGardenStageHolder);
        }
        presenter.getView(presenter).showStageInfo(kinderGardenStageInfo);
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.getView(presenter).onNetworkError(error);
        presenter.getView(presenter).showStageInfo((KinderGardenStageInfo) null);
    }
}
