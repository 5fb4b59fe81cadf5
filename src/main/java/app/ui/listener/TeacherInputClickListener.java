/*
 * Handles taps on the teacher search input. With the search bar hidden, it opens the soft keyboard
 * and shows the cursor. Otherwise it slides the search bar up.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

public class TeacherInputClickListener implements View.OnClickListener {
    public final FindTeacherFragment fragment;

    public TeacherInputClickListener(FindTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.searchBarHidden) {
            fragment.inputMethodManager.showSoftInput(fragment.etInputTeacher, 0);
            fragment.etInputTeacher.setCursorVisible(true);
        } else {
            fragment.slideSearchBarUp();
        }
    }
}
