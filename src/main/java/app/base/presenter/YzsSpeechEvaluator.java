/*
 * A CloudSpeechEvaluator that also implements CourseContract2 and keeps a second reference to the
 * view it is given.
 */
package app.base.presenter;

import app.presenter.CourseContract2;
import app.ui.contract.SpeechListener;

/**
 * <p>语音评测</p>
 */

public class YzsSpeechEvaluator extends CloudSpeechEvaluator implements CourseContract2 {

    public SpeechListener view2;

    public YzsSpeechEvaluator(SpeechListener view) {
        super(view);
        this.view2 = view;
    }

}
