/*
 * Opens SpecialCourseActivity for a book tapped in the kindergarten list, passing the book's id,
 * its name and a fixed course type in a Bundle.
 */
package app.ui.listener;

import android.os.Bundle;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.SpecialCourseBean;
import com.alvodex.stu.ui.activity.SpecialCourseActivity;
import com.alvodex.stu.ui.fragment.MainGuideKindergartenFragment;

import app.adapter.SyncSpecialAdapter;

import org.jetbrains.annotations.NotNull;

public class KindergartenBookClickListener implements SyncSpecialAdapter.OnItemClick {
    public final MainGuideKindergartenFragment fragment;

    public KindergartenBookClickListener(MainGuideKindergartenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NotNull SpecialCourseBean.BooksBean bean) {
        Bundle bundle = new Bundle();
        bundle.putLong("catalog_id", bean.getId());
        bundle.putString("title", bean.getName());
        bundle.putString("type", "SYNC_SPECIAL_COURSE");
        // The finish flag is put only for status LEARNING. For any other status, including null
        // (which StringUtils.equals handles), the key is absent from the bundle.
        if (StringUtils.equals(bean.getStatus(), "LEARNING")) {
            bundle.putBoolean("finish", true);
        }
        MainGuideKindergartenFragment.launchActivity(fragment, SpecialCourseActivity.class, bundle);
    }
}
