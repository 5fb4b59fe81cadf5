/*
 * Converts a JSON string into a LearnVideoBean and gives it to the view to play. When conversion
 * yields null, the view shows a parse-error tip instead.
 */
package app.core.presenter;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnVideoBean;

import app.contract.interact.LearnVideoOnlineOneBrivoVioContact;
import app.core.speech.BasePresenter;

/**
 * 播放学习模块视频的表现
 */
public class LearnVideoPresenter extends BasePresenter implements LearnVideoOnlineOneBrivoVioContact
        .Presenter {

    public LearnVideoOnlineOneBrivoVioContact.View presenterView;

    public LearnVideoPresenter(LearnVideoOnlineOneBrivoVioContact.View presenterView) {
        this.presenterView = presenterView;
    }

    @Override
    public void requestVideoUrl(String result) {
        LearnVideoBean videoBean = GsonU.convert(result, LearnVideoBean.class);
        // A null bean stops here, so showLearnVideo never receives null.
        if (videoBean == null) {
            presenterView.onTip(getString2(R.string.parse_json_error));
            return;
        }
        presenterView.showLearnVideo(videoBean);
    }
}
