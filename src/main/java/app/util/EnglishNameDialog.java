/*
 * Overlay panel for entering an English name, added as a child of the activity's content view
 * instead of a window. attach must run before show: it inflates the panel hidden, replaces any
 * earlier panel, and wires the close, confirm, teacher-name and boy/girl buttons plus a text
 * watcher. show fades the shadow and sheet in over 300 ms. dismiss reports the current text to
 * NameListener.onDismissed, fades both views out, and EnglishNameHideListener removes the panel
 * when the fade ends. The stored gender index (1 boy, 2 girl) is shared through preferences so a
 * later teacher-name tap can skip the gender picker.
 */
package app.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.utils.config.ValueMaps;

import java.util.List;

public class EnglishNameDialog {
    public ViewGroup rootView;
    public View dialogView;
    public View shadowView;
    public View sheet;
    public View closeView;
    public EditText nameInput;
    public NameListener listener;
    public BaseActivity activity;
    /**
     * Stays DEFAULT until boy or girl is tapped, so confirm sends the string "DEFAULT" when
     * neither was chosen; the teacher-name path does not update this field.
     */
    public ValueMaps.Gender gender = ValueMaps.Gender.DEFAULT;

    /**
     * Static accessors give EnglishNameWatcher and EnglishNameHideListener access to this dialog's
     * views.
     */
    public static EditText getNameInput(EnglishNameDialog dialog) {
        return dialog.nameInput;
    }

    public static View getDialogView(EnglishNameDialog dialog) {
        return dialog.dialogView;
    }

    public static ViewGroup getRootView(EnglishNameDialog dialog) {
        return dialog.rootView;
    }

    /**
     * Requires attach first, since dialogView, shadowView and sheet are only assigned there; both
     * views animate alpha from 0 to 1.
     */
    public void show() {
        dialogView.setVisibility(View.VISIBLE);
        dialogView.bringToFront();

        ValueAnimator va = ValueAnimator.ofFloat(0F, 1F);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300L);
        va.addUpdateListener(va1 -> {
            float value = (Float) va1.getAnimatedValue();

            shadowView.setAlpha(value);
            sheet.setAlpha(value);
        });
        va.start();
    }

    public void setListener(NameListener listener) {
        this.listener = listener;
    }

    /**
     * Searches the whole content view by the shadow id, so it also reports a panel added by
     * another instance.
     */
    public boolean isAttached() {
        if (rootView == null) {
            return false;
        }
        return rootView.findViewById(R.id.notice_write_english_name_view_sheet_bg) != null;
    }

    public void attach(BaseActivity activity, boolean showGender) {
        this.activity = activity;

        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.notice_write_english_name, rootView, false);
        dialogView.setVisibility(View.GONE);

        // The search runs before the new panel is added, so it can only find an older one; it
        // climbs parents until it reaches the direct child of rootView, so the whole old panel is
        // removed and panels never stack.
        View existing = rootView.findViewById(R.id.notice_write_english_name_view_sheet_bg);
        while (existing != null && existing.getParent() != rootView) {
            existing = (View) existing.getParent();
        }
        if (existing != null) {
            rootView.removeView(existing);
        }
        rootView.addView(dialogView);
        shadowView = dialogView.findViewById(R.id.notice_write_english_name_view_sheet_bg);
        sheet = dialogView.findViewById(R.id.notice_write_english_name_ll_sheet);
        closeView = dialogView.findViewById(R.id.iv_close);
        nameInput = (EditText) dialogView.findViewById(R.id.et_english_name);

        TextView nameGive = (TextView) dialogView.findViewById(R.id.tv_master_give_name);
        TextView confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        LinearLayout gender = (LinearLayout) dialogView.findViewById(R.id.ll_select_gender);
        View boy = dialogView.findViewById(R.id.tv_boy);
        View girl = dialogView.findViewById(R.id.tv_girl);

        // When showGender is false the gender row keeps its layout visibility until the
        // teacher-name tap reveals it.
        if (showGender) {
            gender.setVisibility(View.VISIBLE);
        }
        closeView.setOnClickListener(view -> {
            // Counts closes per student under "close_setEnglishName" plus the student id, e.g. a
            // stored 2 becomes 3; the input is then cleared, so onDismissed receives an empty
            // string.
            int closeCount = PreferenceU.getInstance(StudentApplication.getInstance()).getInt("close_setEnglishName" + StudentApplication.getStudentId()) + 1;
            PreferenceU.getInstance(StudentApplication.getInstance()).saveInt("close_setEnglishName" + StudentApplication.getStudentId(), closeCount);
            nameInput.setText("");
            dismiss();
        });

        // 保存英文名字
        confirm.setOnClickListener(v -> {
            // Empty input only shows a tip; a non-empty one goes to onConfirmed, and confirm never
            // dismisses the panel itself.
            if (StringUtils.isNotEmpty(nameInput.getText().toString())) {
                if (EnglishNameDialog.this.listener != null) {
                    EnglishNameDialog.this.listener.onConfirmed(nameInput.getText().toString(), EnglishNameDialog.this.gender.name());
                }
            } else {
                activity.onTip(activity.getString(R.string.please_set_right_englishname));
            }
        });
        // 老师取一个
        nameGive.setOnClickListener(v -> {
            // An index of 0 means no gender has been saved yet, so the picker is shown; 1 or 2
            // picks a name right away.
            int genderIndex = PreferenceU.getInstance(StudentApplication.getInstance()).getInt("gender" + StudentApplication.getStudentId(), 0);

            if (genderIndex == 0) {
                gender.setVisibility(View.VISIBLE);
            } else {
                pickRandomName(genderIndex);
            }
        });
        //男
        boy.setOnClickListener(v -> {
            EnglishNameDialog.this.gender = ValueMaps.Gender.MALE;
            // With showGender the tap fills a name and closes at once, so onDismissed receives
            // that picked name; otherwise the row hides and the panel stays open for editing.
            if (showGender) {
                pickRandomName(1);
                dismiss();
            } else {
                gender.setVisibility(View.GONE);
                pickRandomName(1);
            }
        });
        //女
        girl.setOnClickListener(v -> {
            EnglishNameDialog.this.gender = ValueMaps.Gender.FEMALE;

            if (showGender) {
                pickRandomName(2);
                dismiss();
            } else {
                gender.setVisibility(View.GONE);
                pickRandomName(2);
            }
        });

        // The watcher caps the name at 15 characters and capitalises a lone first letter.
        nameInput.addTextChangedListener(new EnglishNameWatcher(this, activity));
    }

    public void hideKeyboard() {
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Saves the gender index before loading names, so later teacher-name taps skip the picker; a
     * null or empty list returns "" and leaves the input unchanged.
     */
    private String pickRandomName(int genderIndex) {
        PreferenceU.getInstance(StudentApplication.getInstance()).saveInt("gender" + StudentApplication.getStudentId(), genderIndex);
        List<String> names = StaticResources.loadEnglishNames(genderIndex);
        if (names == null || names.size() == 0) {
            return "";
        }
        String name = names.get(RandomUtil.randomIntBetween(0, names.size()));
        nameInput.setText(name);
        return name;
    }

    /**
     * Does nothing before attach; the listener is notified before the fade starts, while the input
     * still holds its text.
     */
    public void dismiss() {
        if (shadowView != null && this.sheet != null) {
            if (this.listener != null) {
                this.listener.onDismissed(nameInput.getText().toString());
            }
            fadeOut(shadowView, sheet);
        }
    }

    /**
     * The keyboard is hidden as soon as the fade begins rather than when it ends.
     */
    private void fadeOut(View v, View sheet) {
        ValueAnimator va = ValueAnimator.ofFloat(1F, 0F);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(300L);
        va.addUpdateListener(va1 -> {
            float value = (Float) va1.getAnimatedValue();
            v.setAlpha(value);
            sheet.setAlpha(value);
        });
        va.start();
        va.addListener(new EnglishNameHideListener(this));
        hideKeyboard();
    }

    public interface NameListener {
        void onDismissed(String name);

        void onConfirmed(String name, String gender);
    }
}
