/*
 * A history list row that inflates its own layout and has setters for an icon image, a title and a
 * subtitle. playAnimation shows an overlay view running a loaded animation and posts a
 * HideRunnable for this item one second later. All three constructors go through initViews, so
 * rows built in code and rows built from XML are set up alike.
 */
package app.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.AppCache;
import app.util.FrescoImageLoader;

/**
 * 文件描述
 * 历史记录的Item
 */
public class KindergartenHistoryItem extends RelativeLayout {

    public Context context;
    public TextView title, subtitle;
    public SimpleDraweeView image;
    public LinearLayout animationView;
    public Animation animation;

    public KindergartenHistoryItem(Context context) {
        super(context);
        initViews(context);
    }

    public KindergartenHistoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public KindergartenHistoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflating against this with attachToRoot false gives the child RelativeLayout params
        // from its XML, and addView keeps those params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_kindergarten_history_item, this, false);
        image = (SimpleDraweeView) view.findViewById(R.id.iv_kindergarten_history_catalog_image);
        title = (TextView) view.findViewById(R.id.tv_kindergarten_history_catalog_title);
        subtitle = (TextView) view.findViewById(R.id.tv_kindergarten_history_catalog_subtitle);
        animationView = (LinearLayout) view.findViewById(R.id.view_animation);
        addView(view);
    }

    public void setImage(String imageUrl) {
        int dimensionPixelSize = CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d29);
        // Both sides of the requested size are the d29 dimension in pixels, so a square image is
        // loaded; the URL is first mapped by AppCache.getKindergartenHistoryIconUri.
        image.setController(FrescoImageLoader.buildSizedController(AppCache.getKindergartenHistoryIconUri(imageUrl), dimensionPixelSize, dimensionPixelSize));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This padding is in raw pixels, not scaled by density.
        image.setPadding(20, 20, 20, 20);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.setText(subtitle);
    }

    public void playAnimation() {
        // The animation is loaded on the first call and reused on later ones.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(context, R.anim.applaud_animation);
        }
        animationView.setVisibility(VISIBLE);
        animationView.startAnimation(animation);
        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new HideRunnable(this), 1000L);
    }

    public static LinearLayout getAnimationView(KindergartenHistoryItem item) {
        return item.animationView;
    }
}
