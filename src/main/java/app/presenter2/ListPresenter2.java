/*
 * Loads order lists for an OrderListView2 through an OrderListApi created in the constructor.
 * loadItems fetches all orders for a page and refreshItems fetches a page of completed orders.
 * Each callback gets this presenter and the order type.
 */
package app.presenter2;

import android.content.Context;

import app.core.speech.BasePresenter;
import app.presenter.GridView2;
import app.ui.contract.OrderListView2;
import app.api.OrderListApi;

/**
 * Present OrderList Fragment(List).
 */
public class ListPresenter2 extends BasePresenter implements GridView2 {
    public OrderListView2 view;
    public OrderListApi repository;

    public ListPresenter2(OrderListView2 view) {
        this.view = view;
        repository = new OrderListApi();
    }

    /**
     * Lets callback classes reach the view, much as the context getters below expose the inherited
     * context.
     */
    public static OrderListView2 getView(ListPresenter2 presenter) {
        return presenter.view;
    }

    /**
     * Every context getter in this class, static or package-private, returns the same inherited
     * context field.
     */
    public static Context getPageContext(ListPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getWindowContext(ListPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getHostContext(ListPresenter2 presenter) {
        return presenter.context;
    }

    public static Context getActivityContext(ListPresenter2 presenter) {
        return presenter.context;
    }

    @Override
    public void loadItems(int page, int orderType) {
        repository.fetchOrderAll(page, new OrdersCallback(this, orderType));
    }


    @Override
    public void refreshItems(int page, int orderType) {
        // OrderListCallback2 also receives the page, unlike OrdersCallback.
        repository.fetchOrderCompletePage(page, new OrderListCallback2(this, orderType, page));
    }

    static Context getContext(ListPresenter2 p) {
        return p.context;
    }

    static Context getAppContext(ListPresenter2 p) {
        return p.context;
    }

    static Context getResourceContext(ListPresenter2 p) {
        return p.context;
    }

    static Context getStateContext(ListPresenter2 p) {
        return p.context;
    }
}
