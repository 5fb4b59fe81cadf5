package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.FindTeacherFragment;

/**
 * The keyboard's search (or done) key runs the teacher search and closes the keyboard.
 */
public class FindTeacherEditorActionListener implements TextView.OnEditorActionListener {
    public final FindTeacherFragment fragment;

    public FindTeacherEditorActionListener(FindTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (fragment.inputMethodManager != null) {
                fragment.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            fragment.searchTeacher();
            return true;
        }
        return false;
    }
}
