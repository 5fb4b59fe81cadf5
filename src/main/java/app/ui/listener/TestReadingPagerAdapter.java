package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.alvodex.stu.ui.fragment.TestReadingFragment;

public class TestReadingPagerAdapter extends FragmentStatePagerAdapter {

    public final TestReadingFragment fragment;

    public TestReadingPagerAdapter(TestReadingFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    /**
     * Both the count and the items are read from the fragment's list on each call. The list must
     * therefore not change without notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return TestReadingFragment.getQuestionFragments(this.fragment).size();
    }

    @Override
    public Fragment getItem(int position) {
        // The list is raw, hence the cast. A position past its end throws.
        return (Fragment) TestReadingFragment.getQuestionFragments(this.fragment).get(position);
    }
}
