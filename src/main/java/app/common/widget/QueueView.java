package app.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvodex.stu.R;

public class QueueView extends RelativeLayout {
    private final LinearLayout stars;

    public interface OnStarsShown {
        void onShown(String grade);
    }

    public QueueView(Context context) {
        super(context);
        stars = new LinearLayout(context);
        stars.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(stars, params);
    }

    public void showStars(float count, OnStarsShown listener) {
        stars.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(R.drawable.icon_k_member_star);
            stars.addView(star);
            ObjectAnimator.ofFloat(star, "scaleX", 0f, 1f).setDuration(300 + i * 150L).start();
            ObjectAnimator.ofFloat(star, "scaleY", 0f, 1f).setDuration(300 + i * 150L).start();
        }
        if (listener != null) listener.onShown(count >= 3 ? "perfect" : count == 2 ? "great" : "");
    }
}
