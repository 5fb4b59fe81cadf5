/*
 * Click action that opens WorkActivity for the owner at the clicked position, passing it
 * serialized in a Bundle under RECOMMEND_OWNER.
 */
package app.ui.listener;

import android.os.Bundle;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.Owner;
import com.alvodex.stu.ui.activity.WorkActivity;
import com.alvodex.stu.ui.fragment.TeacherRecommendOwnerFragment;

import rx.functions.Action1;

/**
 * 点击推荐项后，带着所选 Owner 打开 WorkActivity
 */

public class OwnerItemClickAction  implements Action1<Integer> {
    public final TeacherRecommendOwnerFragment fragment;

    public OwnerItemClickAction(TeacherRecommendOwnerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void call(Integer position) {
        // An empty owner list ends the click. Otherwise the position must be a valid index into
        // the list.
        if (ListU.isEmpty(fragment.owners)) return;

        Owner owner = (Owner) fragment.owners.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RECOMMEND_OWNER", owner);

        fragment.startActivity(WorkActivity.class, bundle);
    }
}
