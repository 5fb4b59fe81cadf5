/*
 * Collects the ids from a parsed list of RelationshipUserBean for HomePresenter. It saves them as
 * JSON under teacher_array in the presenter's preferences and posts the same list in a MapPayload
 * on the Otto bus. An empty list and a failure both leave the stored ids unchanged and post
 * nothing.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import app.event.MapPayload;

import com.alvodex.stu.model.RelationshipUserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherListCallback extends GsonCallback<List<RelationshipUserBean>> {

    public final HomePresenter presenter;

    public TeacherListCallback(final HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(final List<RelationshipUserBean> beanList) {
        final List<Long> teacherIds = new ArrayList<>();
        if (ListU.notEmpty(beanList)) {
            for (final RelationshipUserBean bean : beanList) {
                teacherIds.add(bean.getId());
            }
            // Example: beans with ids 3 and 7 store the JSON of [3, 7] and post a map whose
            // teacher_array value is that same list.
            if (ListU.notEmpty(teacherIds)) {
                HomePresenter.getPreferenceUtil(presenter).saveString("teacher_array", GsonU.string(teacherIds));
                final Map<String, Object> msgMap = new HashMap<>();
                msgMap.put("teacher_array", teacherIds);
                OttoManager.getInstance().post(new MapPayload(msgMap));
            }
        }
    }

    /**
     * Failures are ignored, so the ids saved earlier remain in preferences.
     */
    @Override
    public void failure(final RetrofitError exception) {

    }

}
