/*
 * A speech evaluator proxy on the default voice engine. It converts each evaluation result, a JSON
 * string, into a LearnAudioBean and shows it on the LearnAudioView.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.LearnAudioBean;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.CountView;
import app.ui.contract.LearnAudioView;
import app.util.VoiceEngineHelper;

public class LearnAudioSubscriber extends SpeechEvaluatorProxy implements CountView, app.contract.interact.LearnAudioBrivoVioContact.LearnAudioPresenter {

    /**
     * Holds the same view that the constructor also passes to the superclass.
     */
    public LearnAudioView presenter;

    public LearnAudioSubscriber(LearnAudioView view) {
        super(view, VoiceEngineHelper.getDefaultEngine());
        presenter  = view;
    }


    @Override
    public void onResult(String s) {
        LearnAudioBean learnAudioBean = GsonU.convert(s, LearnAudioBean.class);
        presenter.showLearnAudio(learnAudioBean);
    }
}
