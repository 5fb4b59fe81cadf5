package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.presenter.CoinCallback;
import app.ui.contract.SheetView;
import app.util.VoiceEngineHelper;

public class LessonPresenter3 extends SpeechEvaluatorProxy implements CoinCallback, app.contract.interact.DetailWordReadReciteBrivoVioContact.DetailWordRecitePresenter {

    public SheetView sheetView;

    /**
     * The same view is given to the superclass and kept as sheetView. The engine type is read once,
     * at construction.
     */
    public LessonPresenter3(SheetView view) {
        super(view, VoiceEngineHelper.getEngineType());
        this.sheetView = view;
    }

}
