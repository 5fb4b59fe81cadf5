/*
 * Handles a request made for a ClaimPresenter by parsing the JSON body into a list and passing it
 * to the view's showUserClasses. The loading dialog is hidden first on both the success and the
 * failure path.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public class ArrayListCallback extends StringCallback {
    public final ClaimPresenter view;

    public ArrayListCallback(ClaimPresenter presenter) {
        view = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        view.view.hideLoadingDialog();
        view.view.onNetworkError(error);
        view.view.showUserClasses((ArrayList) null);
    }

    @Override
    public void success(String json) {
        view.view.hideLoadingDialog();
        // The list stays null if the body isn't valid JSON for the list type. The view then gets
        // null, just as it does after a network failure.
        ArrayList userClassList = null;
        try {
            userClassList = (ArrayList) GsonU.convert(json, new UserClassListTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        view.view.showUserClasses(userClassList);
    }
}
