package app.core.presenter;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.LearnAudioBean;

import app.contract.interact.LearnAudioOnlineOneBrivoVioContact;
import app.core.speech.BasePresenter;

public class LearnAudioPresenter extends BasePresenter implements LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlinePresenter {

    public LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlineOneView view;

    public LearnAudioPresenter(LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlineOneView view) {
        this.view = view;
    }

    @Override
    public void playAudio(String json) {
        view.showAudio(GsonU.convert(json, LearnAudioBean.class));
    }
}
