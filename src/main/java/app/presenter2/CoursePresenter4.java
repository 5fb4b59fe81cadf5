/*
 * Presenter for an address-list screen: loadAddresses shows a loading dialog and asks
 * AddressService for the list, with an AddressListCallback receiving the reply.
 */
package app.presenter2;

import app.api.AddressService;
import app.contract.AddressListContract;
import app.core.speech.BasePresenter;

public class CoursePresenter4 extends BasePresenter
        implements AddressListContract.AddressListPresenter {

    public AddressListContract.AddressListView view;
    public AddressService model;

    public CoursePresenter4 (AddressListContract.AddressListView view) {
        this.view = view;
        model = new AddressService();
    }

    /**
     * This static accessor lets other classes reach the view through a presenter reference.
     */
    public static AddressListContract.AddressListView getView (CoursePresenter4 presenter) {
        return presenter.view;
    }

    @Override public void loadAddresses () {
        view.showLoadingDialog("");
        model.loadAddressList(new AddressListCallback(this));
    }
}
