/*
 * Binds the achievement list and the count text of a RemoteCourseAchievementsFragment layout, and
 * clears them again. unbind may run only once.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class RemoteCourseAchievementsFragment_ViewBinding implements Unbinder {
    public RemoteCourseAchievementsFragment target;

    @UiThread
    public RemoteCourseAchievementsFragment_ViewBinding(RemoteCourseAchievementsFragment target, View source) {
        // Kept so unbind can clear the same fragment's fields later.
        this.target = target;

        // Throws, naming the quoted field, if the id is missing or the view has another type.
        target.lvWordsWanted = Utils.findRequiredViewAsType(source, R.id.lv_words_wanted, "field 'lvWordsWanted'", ListView.class);
        target.tvWordWantedNum = Utils.findRequiredViewAsType(source, R.id.tv_word_wanted_num, "field 'tvWordWantedNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemoteCourseAchievementsFragment target = this.target;
        // A repeated unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so the fragment no longer references the destroyed layout.
        target.lvWordsWanted = null;
        target.tvWordWantedNum = null;
    }
}
