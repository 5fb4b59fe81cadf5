package com.alvodex.stu.views.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Knowledge;
import com.alvodex.stu.model.Phrase;
import com.alvodex.stu.model.Word;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

/**
 * A titled bar of how much of a textbook part is learnt: count of total, shown as a percent.
 */
public class ProgressLayout extends LinearLayout {

    public final TextView titleView;
    public final TextView totalView;
    public final View view;
    public int position;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
        view = LayoutInflater.from(context).inflate(R.layout.layout_progress_new, this, true);
        totalView = new TextView(context);
        addView(totalView);
    }

    public ProgressLayout setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ProgressLayout setContentData(Knowledge content, int position) {
        return setProgress(content.getCount(), content.getTotal(), position);
    }

    public ProgressLayout setContentData(Phrase content, int position) {
        return setProgress(content.getCount(), content.getTotal(), position);
    }

    public ProgressLayout setContentData(Word content, int position) {
        return setProgress(content.getCount(), content.getTotal(), position);
    }

    public ProgressLayout setTotal(int total) {
        totalView.setText(String.valueOf(total));
        return this;
    }

    private ProgressLayout setProgress(int count, int total, int position) {
        this.position = position;
        final int percent = total > 0 ? Math.min(100, count * 100 / total) : 0;
        final RoundCornerProgressBar bar = (RoundCornerProgressBar) view.findViewById(R.id.rcp_progress_two);
        final TextView number = (TextView) view.findViewById(R.id.tv_progress_number);
        bar.setProgress(percent);
        number.setText(percent + " %");
        if (layoutListener != null) {
            bar.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = () ->
                number.setTranslationX(bar.getWidth() * percent / 100f - number.getWidth() / 2f);
        bar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return this;
    }
}
