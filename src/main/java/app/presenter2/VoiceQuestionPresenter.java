/*
 * Speech-evaluation presenter for a LearnVideoView, built on SpeechEvaluatorProxy with the default
 * voice engine. parseQuestion turns a JSON string into a LearnVideoBean, shows it, then copies its
 * question fields into a QuestionAnswer for the view. isQuestionReady checks whether such an
 * answer has every field needed. evaluateText only delegates to the base class, and onTimeout does
 * nothing.
 */
package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.QuestionView;
import app.ui.contract.LearnVideoView;
import app.util.VoiceEngineHelper;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.OralTestMlGrammar;
import com.alvodex.stu.model.QuestionAnswer;

import java.util.List;

public class VoiceQuestionPresenter extends SpeechEvaluatorProxy implements QuestionView, app.contract.interact.LearnVideoBrivoVioContact.Presenter {
    public LearnVideoView learnVideoView;

    public VoiceQuestionPresenter(LearnVideoView videoView) {
        super(videoView, VoiceEngineHelper.getDefaultEngine());
        learnVideoView = videoView;
    }

    @Override
    public void parseQuestion(String learnVideoBean) {
        LearnVideoBean bean = GsonU.convert(learnVideoBean, LearnVideoBean.class);
        // A null bean shows the parse_json_error tip and stops, so neither the video nor the
        // answer reaches the view.
        if (null == bean) {
            learnVideoView.onTip(getString2(R.string.parse_json_error));
            return;
        }
        learnVideoView.showLearnVideo(bean);
        submitAnswer(bean);
    }

    /**
     * The answer is built only from the parsed bean, so a field missing in the JSON stays null in
     * the answer and later fails isQuestionReady.
     */
    private void submitAnswer(LearnVideoBean learnVideoBean) {
        QuestionAnswer answer = new QuestionAnswer();
        answer.setQuestion_id(learnVideoBean.getQuestion_id());
        answer.setQuestion_actor(learnVideoBean.getQuestion_actor());
        answer.setQuestion_audio(learnVideoBean.getQuestion_audio());
        answer.setMl_answers(learnVideoBean.getMl_answers());
        answer.setMl_grammars(learnVideoBean.getMl_grammars());
        learnVideoView.showQuestionAnswer(answer);
    }

    @Override
    public void onTimeout(String s, long l) {

    }

    @Override
    public void evaluateText(String questionId, String engine) {
        super.evaluateText(questionId, engine);
    }

    @Override
    public boolean isQuestionReady(QuestionAnswer answer) {
        if (null != answer) {
            OralTestMlGrammar grammar = answer.getMl_grammars();
            String actor = answer.getQuestion_actor();
            String audioUrl = answer.getQuestion_audio();
            String questionId = answer.getQuestion_id();
            // Ready only when actor, audio URL and question id are non-empty, grammars are present
            // and the first cloud voice entry is a non-empty string. For example, a grammar with
            // an empty cloudVoice list, or a list whose first item is empty, returns false.
            if (StringUtils.isNotEmpty(actor)
                    && StringUtils.isNotEmpty(audioUrl)
                    && StringUtils.isNotEmpty(questionId)
                    && null != grammar) {

                List<String> list = grammar.getCloudVoice();
                return ListU.notEmpty(list)
                        && StringUtils.isNotEmpty(list.get(0));
            }
        }
        return false;
    }
}
