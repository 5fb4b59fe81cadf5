/*
 * Bridges an address view to AddressService: selectAddress shows a loading dialog and then submits
 * the chosen AddressInfo, passing a ClearCacheCallback that holds this presenter.
 */
package app.presenter2;

import app.api.AddressService;
import app.contract.AddressContract;
import app.core.speech.BasePresenter;

import com.alvodex.stu.model.AddressInfo;

import org.jetbrains.annotations.NotNull;

public class AddressPresenter extends BasePresenter implements AddressContract.AddressPresenter {


    public AddressContract.AddressView view;
    public AddressService addressModel;

    public AddressPresenter(AddressContract.AddressView view) {
        this.view = view;
        addressModel = new AddressService();
    }

    /**
     * Static accessor through which callback classes in this package reach the view of a given
     * presenter.
     */
    public static AddressContract.AddressView getView(AddressPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void selectAddress(@NotNull AddressInfo addressInfo) {
        view.showLoadingDialog("");
        addressModel.submitAddress(addressInfo, new ClearCacheCallback(this));
    }
}
