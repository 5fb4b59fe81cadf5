/*
 * Passes show() straight to the ShowView and maps a score to a level.
 */
package app.presenter2;

import app.api.course.ArchiveService;
import app.base.presenter.ReciteSentencePresenter;
import app.presenter.ScaleView;
import app.ui.contract.ShowView;

public class ScorePresenter extends ReciteSentencePresenter implements ScaleView {
    public ShowView showView;
    public ArchiveService scoreData;

    public ScorePresenter(ShowView view) {
        super(view);
        this.showView = view;
    }

    @Override
    public void show() {
        showView.showContent();
    }

    @Override
    public int getScoreLevel(float score) {
        // Both bounds are inclusive: 3.0 to 4.0 gives 0, and above 4 up to 5.0 gives 1. Values
        // such as 2.9, 5.1 or NaN give -1.
        if (score >= 3 && score <= 4)
            return 0;
        if (score > 4 && score <= 5)
            return 1;
        return -1;
    }

}
