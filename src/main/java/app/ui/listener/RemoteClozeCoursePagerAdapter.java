/*
 * Fragment pager adapter that serves the question fragments held in the cloze course fragment's
 * list, by position.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.RemoteTestClozeCourseFragment;

public class RemoteClozeCoursePagerAdapter extends FragmentPagerAdapter {

    public final RemoteTestClozeCourseFragment fragment;

    public RemoteClozeCoursePagerAdapter(final RemoteTestClozeCourseFragment containerFragment, final FragmentManager fm) {
        super(fm);
        fragment = containerFragment;
    }

    @Override
    public int getCount() {
        // Reads the list size on every call, so changes to the list need notifyDataSetChanged to
        // reach the pager.
        return fragment.questionFragments.size();
    }

    @Override
    public Fragment getItem(final int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment is not already in the
        // manager, which must lie in 0 to size minus 1.
        return fragment.questionFragments.get(position);
    }
}
