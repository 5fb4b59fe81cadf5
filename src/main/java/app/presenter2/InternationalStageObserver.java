/*
 * RxJava observer for the stage list of an InternationalCoursePresenter. A non-empty list gets
 * local cover drawables set by item id and is then shown on the presenter's view. An empty or null
 * list, or an error, calls InternationalCoursePresenter.loadStages on the presenter instead; an
 * error is first passed to onError2. onCompleted does nothing.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.InternationalCourseStageItem;

import java.util.List;

import rx.Observer;

public class InternationalStageObserver implements Observer<List<InternationalCourseStageItem>> {
    public final InternationalCoursePresenter presenter;

    public InternationalStageObserver(InternationalCoursePresenter internationalCoursePresenter) {
        presenter = internationalCoursePresenter;
    }

    @Override
    public void onNext(List<InternationalCourseStageItem> internationalCourseStageItems) {
        if (ListU.notEmpty(internationalCourseStageItems)) {
            int length = internationalCourseStageItems.size();
            for (int i = 0; i < length; i++) {
                InternationalCourseStageItem item = internationalCourseStageItems.get(i);
                // Ids 500 to 503 each map to one fixed drawable, and any other id keeps its
                // existing cover. The items are changed in place, so the list shown below carries
                // the new covers.
                switch (item.getId()) {
                    case 500:
                        item.setCover(R.drawable.image_conversation);
                        break;
                    case 501:
                        item.setCover(R.drawable.image_promble_solving);
                        break;
                    case 502:
                        item.setCover(R.drawable.image_scientific_knowledge);
                        break;
                    case 503:
                        item.setCover(R.drawable.image_thinking);
                        break;
                    default:
                        break;
                }
            }
            presenter.internationalCourseView.showStages(internationalCourseStageItems);
        } else {
            InternationalCoursePresenter.loadStages(presenter);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.internationalCourseView.onError2(throwable);
        InternationalCoursePresenter.loadStages(presenter);
    }

    @Override
    public void onCompleted() {

    }
}
