/*
 * Speech evaluator proxy built with the engine type from VoiceEngineHelper; it keeps its
 * DialogView3 as dialogView and adds no methods.
 */
package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.MediaCallback;
import app.ui.contract.DialogView3;
import app.util.VoiceEngineHelper;

public class LessonPresenter2 extends SpeechEvaluatorProxy implements MediaCallback {

    public DialogView3 dialogView;

    public LessonPresenter2(DialogView3 view) {
        super(view, VoiceEngineHelper.getEngineType());
        this.dialogView = view;
    }


}
