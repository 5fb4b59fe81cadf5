/*
 * Parses a JSON array of owners and shows them on the owner list view, with a loading dialog
 * around the work. The parse, the tip or display, and hiding the dialog all run synchronously
 * inside loadOwners.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Owner;

import app.api.RecommendService;
import app.core.speech.BasePresenter;
import app.presenter.CourseRecord;
import app.ui.contract.OwnerListView;

import java.util.List;

public class CourseHistoryPresenter extends BasePresenter implements CourseRecord {

    public OwnerListView view;
    public RecommendService model;

    public CourseHistoryPresenter(OwnerListView view, RecommendService model) {
        this.view = view;
        this.model = model;
    }


    @Override
    public void loadOwners(String jsonArray) {
        view.showLoadingDialog("");
        // OwnerListToken keeps the List<Owner> generic type so GsonU builds typed elements; a null
        // or empty result shows the parse-error tip instead of an empty list.
        List<Owner> owners = GsonU.convert(jsonArray, new OwnerListToken(this).getType());
        if (ListU.isEmpty(owners)) {
            view.onTip(getString(R.string.parse_json_error));
        } else {
            view.showOwners(owners);
        }
        view.hideLoadingDialog();
    }
}
