/*
 * Presenter that sends images to OcrPaperApi. Each request first shows a loading dialog with an
 * empty message. It then submits the paths either alone or with a type and folderId, passing a
 * callback that holds this presenter. It creates its own OcrPaperApi rather than receiving one.
 */
package app.presenter2;

import app.core.speech.BasePresenter;
import app.presenter.ListView2;
import app.ui.contract.IntelligentImageView;
import app.api.OcrPaperApi;

import java.util.List;

public class WordListPresenter extends BasePresenter implements ListView2 {

    public IntelligentImageView view;
    public OcrPaperApi model;

    public WordListPresenter(IntelligentImageView view) {
        this.view = view;
        this.model = new OcrPaperApi();
    }

    /**
     * The static and instance getView both return the same field; the static form takes the
     * presenter as an argument.
     */
    public static IntelligentImageView getView(WordListPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void showList(List<String> models) {
        this.view.showLoadingDialog("");
        this.model.submitPaperImages(models, new IntelligentImageCallback(this));
    }

    @Override
    public void requestWordsByType(List<String> paths, String type, String folderId) {
        this.view.showLoadingDialog("");
        this.model.submitPaperWithInfo(paths, type, folderId, new IntelligentImageCallback2(this));

    }

    IntelligentImageView getView() {
        return view;
    }
}
