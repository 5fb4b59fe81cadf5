/*
 * Pages class lists through ClazzListApi. onPositionSet calls orderClazzList2 with a
 * BookListCallback, and onPositionChange calls orderClazzListReading2 with an OrderListCallback,
 * both passing the page and size on unchanged.
 */
package app.presenter2;

import app.api.ClazzListApi;
import app.presenter.PositionCallback;
import app.ui.contract.MicroClazzView;

public class StudyStatsPresenter implements PositionCallback {

    public MicroClazzView view;
    public ClazzListApi model = new ClazzListApi();

    public StudyStatsPresenter(MicroClazzView view) {
        this.view = view;
    }

    @Override
    public void onPositionSet(int currentPage, int pageSize) {
        model.orderClazzList2(currentPage, pageSize, new BookListCallback(this));
    }

    @Override
    public void onPositionChange(int currentPage, int pageSize) {
        model.orderClazzListReading2(currentPage, pageSize, new OrderListCallback(this));
    }
}
