/*
 * Parses the items array of a reply into RelationshipUserBean objects for AddTeacherPresenter2's
 * view. A non-empty list is shown with showUsers, while an empty or missing one triggers
 * refreshList. The loading dialog is hidden in every path.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import app.log.CrashReporter;

import com.alvodex.stu.model.RelationshipUserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RelationshipListCallback2 extends StringCallback {

    public final AddTeacherPresenter2 view;

    public RelationshipListCallback2(final AddTeacherPresenter2 view) {
        this.view = view;
    }

    @Override
    public void failure(final RetrofitError exception) {
        AddTeacherPresenter2.getView(view).onNetworkError(exception);
        AddTeacherPresenter2.getView(view).hideLoadingDialog();
    }

    @Override
    public void success(final String result) {
        // A missing items array leaves the list empty, which leads to refreshList.
        final JSONArray items = BaseJson.getJsonArray(result, "items");
        final List<RelationshipUserBean> relationship = new ArrayList<>();
        if (items != null) {
            try {
                for (int i = 0; i < items.length(); i++) {
                    final String json = items.getString(i);
                    // Each element is read back as a JSON string and converted using the generic
                    // type from RelationshipUserTypeToken.
                    final Type type = new RelationshipUserTypeToken(this).getType();
                    final RelationshipUserBean userBean = GsonU.convert(json, type);
                    relationship.add(userBean);
                }
            } catch (Exception e) {
                CrashReporter.reportException(e);
                AddTeacherPresenter2.getView(view).hideLoadingDialog();
            }
        }
        if (ListU.isEmpty(relationship)) {
            AddTeacherPresenter2.getView(view).refreshList();
        } else {
            AddTeacherPresenter2.getView(view).showUsers(relationship);
        }
        // Reached after both branches, so the dialog closes whether users were shown or the list
        // was refreshed.
        AddTeacherPresenter2.getView(view).hideLoadingDialog();
    }

}
