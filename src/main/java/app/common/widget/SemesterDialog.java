/*
 * Full-screen semester picker layer. It dims the background, inflates the dialog layout with up
 * and down buttons and a term label, and reports button presses to one OnButtonClickListener as
 * tag 1 for up and 2 for down. show fades the whole layer in while sliding the centre group up
 * from the bottom of the screen.
 */
package app.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.alvodex.stu.R;

/**
 * 选择学期Dialog布局
 */
public class SemesterDialog extends RelativeLayout {
    public Context context;
    public Button upButton;
    public Button downButton;
    public TextView termText;
    public LinearLayout centerGroup;
    public OnButtonClickListener listener;

    public SemesterDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SemesterDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }


    private void initViews() {
        setBackgroundColor(getResources().getColor(R.color.black30));
        RelativeLayout.inflate(context, R.layout.dialog_select_semester, this);
        upButton = (Button) findViewById(R.id.btn_setlect_up);
        downButton = (Button) findViewById(R.id.btn_setlect_down);
        centerGroup = (LinearLayout) findViewById(R.id.rl_group_center);
        termText = (TextView) findViewById(R.id.tv_term);
        upButton.setOnClickListener(new SemesterUpClickListener(this));
        downButton.setOnClickListener(new SemesterDownClickListener(this));
        // consume clicks on the background
        setOnClickListener((view) -> {

        });

    }

    public void show() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        // Starts the centre group one screen height below its place, so it enters from outside the
        // visible area.
        ObjectAnimator translation = ObjectAnimator.ofFloat(centerGroup, "translationY",
                getResources().getDisplayMetrics().heightPixels, 0f);
        alpha.setDuration(500);
        // Both animations start together and last 500 ms.
        alpha.start();
        translation.setDuration(500);
        translation.start();
    }

    public interface OnButtonClickListener {
        void onButtonClick(int tag);
    }

    /**
     * Static accessor used by the up and down click listeners; the result may be null.
     */
    public static OnButtonClickListener getButtonClickListener(SemesterDialog dialog) {
        return dialog.listener;
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setTerm(String term) {
        // The term is inserted into the text_term resource through String.format, so that resource
        // needs a matching placeholder.
        termText.setText(String.format(getResources().getString(R.string.text_term), term));
    }
}
