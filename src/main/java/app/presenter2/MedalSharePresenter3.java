/*
 * Presenter for lesson medals: it loads a course's medals, marks them as looked at, claims the
 * medal box, builds and submits a medal share, and reports a completed share. Each request goes
 * through MedalApi with a callback holding this presenter, which reaches the view through the
 * public field. Only the medal load shows a loading dialog here.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.ShareMedalBean;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.api.MedalApi;
import app.core.speech.BasePresenter;
import app.presenter.MedalListCallback;
import app.ui.contract.MedalView;
import app.util.RandomUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedalSharePresenter3 extends BasePresenter implements MedalListCallback {
    public final MedalView view;
    public final MedalApi model;

    public MedalSharePresenter3(MedalView view) {
        this.view = view;
        model = new MedalApi();
    }

    @Override
    public void showMedalTip(String courseId) {
        view.showLoadingDialog("");
        model.getMedal2(courseId, new MedalCallback2(this));
    }

    @Override
    public void onMedalPair(String logId, String courseId) {
        ShareSuccessInfo info = new ShareSuccessInfo(courseId, logId);
        String body = GsonU.string(info);
        // The share report is sent as a JSON body that GsonU serialises from the course and log
        // ids. Its share type, LESSON_MEDAL, matches the one set when building the share in
        // onMedalItem.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        model.reportMedalShareSuccess(requestBody, "LESSON_MEDAL", new ResultIgnoringCallback(this));
    }

    @Override
    public void directClaimResult(String source) {
        model.directClaimResult(new MedalBoxCallback(this, source));
    }

    @Override
    public void onMedalCount(String courseId, int count) {
        model.setMedalHasLooked2(courseId, count, new LogCallback(this));
    }

    @Override
    public void onMedalItem(final MedalBean bean, final String video) {
        // Needs the inherited context and a non-empty medal record list. The title names one
        // record picked through RandomUtil between index 0 and size minus 1 (0 and 2 for three
        // records). The knowledge mark always comes from the first record.
        String desc = context.getString(R.string.medal_share_desc);
        int index = RandomUtil.randomIntBetween(0, bean.getMedalsRecord().size() - 1);
        final String title = String.format(context.getString(R.string.medal_share_title1), bean.getMedalsRecord().get(index).getName());
        ShareMedalBean medalBean = new ShareMedalBean();
        medalBean.setTitle(title);
        medalBean.setDescription(desc);
        medalBean.setImageName("image-share.png");
        medalBean.setCourse_id(bean.getCourseId());
        medalBean.setCourse_name(bean.getEnglishName());
        medalBean.setCover(bean.getCover());
        medalBean.setShare_type("LESSON_MEDAL");
        medalBean.setKnowledge(bean.getMedalsRecord().get(0).getMark());
        medalBean.setVideo(video);
        medalBean.setMedals(bean.getMedalsRecord());
        // The title and description chosen here are also handed to TaskUrlCallback alongside the
        // share request.
        model.shareMedal2(medalBean, new TaskUrlCallback(this, title, desc));
    }

    static MedalView getView(MedalSharePresenter3 p) {
        return p.view;
    }
}
