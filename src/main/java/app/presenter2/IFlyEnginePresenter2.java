/*
 * Speech-evaluator proxy fixed to the IFly engine type; it passes its DialogBaseView to the
 * superclass and also keeps it in the engine field.
 */
package app.presenter2;

import com.alvodex.stu.utils.config.ValueMaps;

import app.base.presenter.SpeechEvaluatorProxy;
import app.ui.contract.DialogBaseView;
import app.presenter.RankCallback;

public class IFlyEnginePresenter2 extends SpeechEvaluatorProxy implements RankCallback {
    public DialogBaseView engine;

    public IFlyEnginePresenter2(DialogBaseView engine) {
        super(engine, ValueMaps.EngineType.IFly);
        this.engine = engine;
    }
}
