/*
 * Handles medal sharing for a MedalShareView: loading the comment medal, building and posting a
 * share, reporting a finished share, claiming and marking medals, and downloading audio. Requests
 * go through a MedalApi created in the constructor, with callbacks that receive this presenter.
 * The audio download instead runs on TaskManager's pool and reports success to the view through
 * the inner listener.
 */
package app.presenter2;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentMedalBean;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.ShareMedalBean;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.core.speech.BasePresenter;
import app.presenter.MedalShareView;
import app.ui.contract.MedalView;
import app.api.MedalApi;
import app.util.Logger;
import app.util.RandomUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedalSharePresenter2 extends BasePresenter implements MedalShareView {
    /**
     * Fully qualified because the implemented interface, app.presenter.MedalShareView, has the
     * same simple name.
     */
    private final app.ui.contract.MedalShareView view;
    private final MedalApi repository;

    public MedalSharePresenter2(app.ui.contract.MedalShareView view) {
        this.view = view;
        repository = new MedalApi();
    }

    public static app.ui.contract.MedalShareView getView(MedalSharePresenter2 presenter) {
        return presenter.view;
    }

    @Override
    public void reportShareSuccess(String shareType,String courseId) {
        // The share info is serialised with Gson and sent as an application/json body tagged
        // LESSON_MEDAL.
        ShareSuccessInfo shareSuccessInfo = new ShareSuccessInfo(courseId,shareType);
        String jsonStr = GsonU.string(shareSuccessInfo);
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, jsonStr);
        repository.reportMedalShareSuccess(requestBody,"LESSON_MEDAL", new ErrorReportCallback(this));
    }

    @Override
    public void shareMedal(CommentMedalBean bean, String shareUrl) {
        String shareContent = context.getString(R.string.medal_share_desc);
        // Precondition: the medal record list must not be empty. The title uses the name of a
        // randomly chosen record, while the knowledge mark always comes from the first record.
        int random = RandomUtil.randomIntBetween(0, bean.getMedalsRecord().size() - 1);
        String name = ((MedalBean.MedalsRecord) bean.getMedalsRecord().get(random)).getName();
        String shareTile = String.format(context.getString(R.string.medal_share_title1), name);
        ShareMedalBean shareMedalBean = new ShareMedalBean();
        shareMedalBean.setTitle(shareTile);
        shareMedalBean.setDescription(shareContent);
        shareMedalBean.setImageName("image-share.png");
        shareMedalBean.setCourse_id(bean.getCourseId());
        shareMedalBean.setCourse_name(bean.getCourseName());
        shareMedalBean.setCover(bean.getCover());
        shareMedalBean.setShare_type("LESSON_MEDAL");
        shareMedalBean.setKnowledge(((MedalBean.MedalsRecord) bean.getMedalsRecord().get(0)).getMark());
        shareMedalBean.setVideo(shareUrl);
        shareMedalBean.setMedals(bean.getMedalsRecord());
        // The built title and description are also handed to ShareMedalCallback.
        repository.shareMedal2(shareMedalBean,new ShareMedalCallback(this,shareTile,shareContent));
    }

    @Override
    public void loadCommentMedal(String courseId) {
        view.showLoadingDialog("");
        repository.getCommentMedal2(courseId, new MedalCommentCallback(this));
    }

    @Override
    public void directClaimResult(String medalId) {
        repository.directClaimResult(new ClaimAwardCallback4(this,medalId));
    }

    @Override
    public void setMedalLooked(String medalId,int hasLooked) {
        repository.setMedalHasLooked2(medalId,hasLooked,new ErrorLoggingCallback(this));
    }

    @Override
    public void downloadAudio(DLTask task) {
        // The listener is attached before execute queues the task.
        task.setListener(new AudioDownloadListener());
        TaskManager.getPoolProxy().execute(task);
    }

    /**
     * An inner class, so success can reach the outer view. Only success informs the view; progress
     * and failure are just logged, the failure together with the task's URL.
     */
    class AudioDownloadListener implements ProgressListener {
        @Override
        public void success(DLTask task) {
            view.onShareFinished();
        }

        @Override
        public void update(long totalSize, long downloadSize) {
            Logger.logInfo("正在下载");
        }

        @Override
        public void fail(DLTask task) {
            Logger.logInfo("音频下载失败url:" + task.getUrl());
        }
    }
}
