/*
 * Binds the seven views declared by BLearningArticleModelOfflineReadingActivity to its fields,
 * taken either from the window's decor view or from a given root view. unbind sets them back to
 * null. The instance holds the activity in target until unbind runs.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.NoSlideViewPager;

public class BLearningArticleModelOfflineReadingActivity_ViewBinding implements Unbinder {
    public BLearningArticleModelOfflineReadingActivity target;

    @UiThread
    public BLearningArticleModelOfflineReadingActivity_ViewBinding(BLearningArticleModelOfflineReadingActivity target) {
        // With no explicit root, views are looked up in the whole window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BLearningArticleModelOfflineReadingActivity_ViewBinding(BLearningArticleModelOfflineReadingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain all seven ids.
        target.rbSpellSentence = Utils.findRequiredViewAsType(source, R.id.rb_spell_sentence, "field 'rbSpellSentence'", RadioButton.class);
        target.rbRead = Utils.findRequiredViewAsType(source, R.id.rb_read, "field 'rbRead'", RadioButton.class);
        target.rgActivityTitle = Utils.findRequiredViewAsType(source, R.id.rg_activity_title, "field 'rgActivityTitle'", RadioGroup.class);
        target.vpActivity = Utils.findRequiredViewAsType(source, R.id.vp_activity, "field 'vpActivity'", NoSlideViewPager.class);
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        target.llAcitivtyContent = Utils.findRequiredViewAsType(source, R.id.ll_acitivty_content, "field 'llAcitivtyContent'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BLearningArticleModelOfflineReadingActivity target = this.target;
        // Calling unbind twice fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any later use of them would hit
        // null.
        target.rbSpellSentence = null;
        target.rbRead = null;
        target.rgActivityTitle = null;
        target.vpActivity = null;
        target.rlActivity = null;
        target.llAcitivtyContent = null;
        target.ivClose = null;
    }
}
