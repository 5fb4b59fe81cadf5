package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvodex.stu.ui.fragment.TestClozeFragment;

/**
 * One page per cloze question, in the order loadCloze built them.
 */
public class TestClozePagerAdapter extends FragmentPagerAdapter {
    public final TestClozeFragment fragment;

    public TestClozePagerAdapter(TestClozeFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.questionFragments.get(position);
    }

    @Override
    public int getCount() {
        return fragment.questionFragments.size();
    }
}
