/*
 * Single ErrorView callback that swaps in a BaseCourseFragment at an integer position.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

public interface CourseFragmentView2 extends  ErrorView{
    public void switchFragment(BaseCourseFragment baseCourseFragment, int position);
}
