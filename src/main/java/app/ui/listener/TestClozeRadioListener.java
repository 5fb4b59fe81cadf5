package app.ui.listener;

import android.widget.RadioGroup;

import com.alvodex.stu.ui.fragment.TestClozeFragment;

/**
 * After submit, the second button shows the correct answers in the text and the first the
 * student's own.
 */
public class TestClozeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final TestClozeFragment fragment;

    public TestClozeRadioListener(TestClozeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.answerMode = group.indexOfChild(group.findViewById(checkedId)) == 1;
        fragment.defaultTextColor();
    }
}
