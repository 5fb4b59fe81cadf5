/*
 * Presents a learning-video dialog and its question, and decides whether a question can be shown
 * for cloud scoring. loadModule parses the dialog JSON, shows it, then copies its question fields
 * into a QuestionAnswer for the view. shouldShowQuestion checks such an answer. Parameter maps are
 * filled through putParam and sent through trackEvent.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.LearnVideoDialog;
import com.alvodex.stu.model.OralTestMlGrammar;
import com.alvodex.stu.model.QuestionAnswer;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.QuestionAnswerView;
import app.ui.contract.VideoQuestionView;
import app.util.VoiceEngineHelper;

import java.util.List;
import java.util.Map;

public class QuestionAnswerPresenter extends SpeechEvaluatorProxy implements QuestionAnswerView, app.contract.interact.LearnVideoDialogBrivoVioContact.Presenter {

    public VideoQuestionView videoQuestionView;


    public QuestionAnswerPresenter(VideoQuestionView videoQuestionView) {
        // The view goes to the superclass along with the default engine. It is also kept in videoQuestionView
        // for the calls made here.
        super(videoQuestionView, VoiceEngineHelper.getDefaultEngine());
        this.videoQuestionView = videoQuestionView;
    }


    @Override
    public void putParam(Map<String, Object> params, String key, Object value) {
        // Writes into the caller's map, so an existing key is replaced; a null map throws here.
        params.put(key, value);
    }

    @Override
    public void submitParams(String action, String text, Map<String, Object> params) {
        // Action, text and params reach trackEvent unchanged.
        trackEvent(action, text, params);
    }



    /**
     * Copies only id, actor, audio, answers and grammars; no other dialog fields reach the
     * QuestionAnswer.
     */
    private void fillAnswer(LearnVideoDialog dialog) {
        QuestionAnswer questionAnswer = new QuestionAnswer();
        questionAnswer.setQuestion_id(dialog.getQuestion_id());
        questionAnswer.setQuestion_actor(dialog.getQuestion_actor());
        questionAnswer.setQuestion_audio(dialog.getQuestion_audio());
        questionAnswer.setMl_answers(dialog.getMl_answers());
        questionAnswer.setMl_grammars(dialog.getMl_grammars());
        videoQuestionView.showQuestionAnswer(questionAnswer);
    }

    @Override
    public void loadModule(String json) {
        LearnVideoDialog dialog = GsonU.convert(json, LearnVideoDialog.class);
        if (dialog != null) {
            // The dialog is shown before the answer is built, so the view receives showVideoDialog
            // and then showQuestionAnswer.
            videoQuestionView.showVideoDialog(dialog);

            fillAnswer(dialog);
        } else {
            // A null parse result shows the parse-error tip, and neither the dialog nor the answer
            // is shown.
            videoQuestionView.onTip(getString(R.string.parse_json_error));
        }
    }

    @Override
    public boolean shouldShowQuestion(boolean mustCloudScore, QuestionAnswer answer) {

        // Starts false, so a null answer yields false.
        boolean questionValid = false;
        if (answer != null) {
            OralTestMlGrammar grammar = answer.getMl_grammars();
            String questionActor = answer.getQuestion_actor();
            String questionAudio = answer.getQuestion_audio();
            String questionId = answer.getQuestion_id();
            // Actor, audio and id must be non-empty and grammars present; after that, the first
            // cloud voice entry must also be non-empty.
            questionValid = StringUtils.isNotEmpty(questionActor) && StringUtils.isNotEmpty(questionAudio)
                    && StringUtils.isNotEmpty(questionId) && grammar != null;

            if (questionValid) {
                List<String> scores = grammar.getCloudVoice();
                // e.g. cloud voice ["", "a"] fails because only the first entry is checked, while
                // ["a", ""] passes.
                boolean cloudScoreAva = ListU.notEmpty(scores) && StringUtils.isNotEmpty(scores.get(0));
                questionValid = questionValid && cloudScoreAva;
            }
        }

        // mustCloudScore gates the result: when it is false the method returns false even for a
        // complete answer.
        return mustCloudScore && questionValid;
    }
}
