package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.WordListCallback;
import app.ui.contract.OptionsView;

import java.util.List;

public class OptionsPresenter extends BasePresenter implements WordListCallback, app.contract.interact.DetailSentenceBrivoVioContact.DetailSentencePresenter {

    public OptionsView view;

    public OptionsPresenter(OptionsView view) {
        this.view = view;
    }

    @Override
    public void onWordList(List<String> list) {
        view.showOptions(list.toArray(new String[0]));
    }
}
