/*
 * Binds fifteen views of the listen-and-pick-a-picture layout into the fragment's fields and gives
 * each of the three picture image views its own click listener. Each picture view is also kept in
 * a field of this binding so unbind can remove its listener. The constructor is marked for the UI
 * thread and expects the inflated layout as source. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.AudioController;
import com.alvodex.stu.views.textview.BFAnnotationTextView;

import app.ui.listener.RemoteListenPictureClickListenerA;
import app.ui.listener.RemoteListenPictureClickListenerB;
import app.ui.listener.RemoteListenPictureClickListenerC;

public class RemoteListenPictureCourseFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and uses that null to detect a repeated call.
     */
    public RemoteListenPictureCourseFragment target;

    /**
     * Picture views that carry click listeners, kept only so unbind can remove those listeners.
     */
    public View picture2View;
    public View picture1View;
    public View picture3View;

    @UiThread
    public RemoteListenPictureCourseFragment_ViewBinding(final RemoteListenPictureCourseFragment target, View source) {
        this.target = target;

        target.acListenPicture = Utils.findRequiredViewAsType(source, R.id.ac_listen_picture, "field 'acListenPicture'", AudioController.class);
        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view is not an
        // ImageView; the description string names the field and the onClick method in that error.
        view = Utils.findRequiredView(source, R.id.iv_listen_picture_picture_2, "field 'ivListenPicturePicture2' and method 'onClick'");
        target.ivListenPicturePicture2 = Utils.castView(view, R.id.iv_listen_picture_picture_2, "field 'ivListenPicturePicture2'", ImageView.class);
        picture2View = view;
        // Each listener object is given both this binding and the fragment.
        view.setOnClickListener(new RemoteListenPictureClickListenerB(this, target));
        view = Utils.findRequiredView(source, R.id.iv_listen_picture_picture_1, "field 'ivListenPicturePicture1' and method 'onClick'");
        target.ivListenPicturePicture1 = Utils.castView(view, R.id.iv_listen_picture_picture_1, "field 'ivListenPicturePicture1'", ImageView.class);
        picture1View = view;
        view.setOnClickListener(new RemoteListenPictureClickListenerA(this, target));
        view = Utils.findRequiredView(source, R.id.iv_listen_picture_picture_3, "field 'ivListenPicturePicture3' and method 'onClick'");
        target.ivListenPicturePicture3 = Utils.castView(view, R.id.iv_listen_picture_picture_3, "field 'ivListenPicturePicture3'", ImageView.class);
        picture3View = view;
        view.setOnClickListener(new RemoteListenPictureClickListenerC(this, target));
        target.tvListenPictureQuestion = Utils.findRequiredViewAsType(source, R.id.tv_listen_picture_question, "field 'tvListenPictureQuestion'", TextView.class);
        target.tvListenPictureContent = Utils.findRequiredViewAsType(source, R.id.tv_listen_picture_content, "field 'tvListenPictureContent'", BFAnnotationTextView.class);
        target.ivListenPicturePictureIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_listen_picture_picture_icon_2, "field 'ivListenPicturePictureIcon2'", ImageView.class);
        target.ivListenPicturePictureIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_listen_picture_picture_icon_1, "field 'ivListenPicturePictureIcon1'", ImageView.class);
        target.ivListenPicturePictureIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_listen_picture_picture_icon_3, "field 'ivListenPicturePictureIcon3'", ImageView.class);
        target.rlListenPicturePicture2 = Utils.findRequiredViewAsType(source, R.id.rl_listen_picture_picture_2, "field 'rlListenPicturePicture2'", RelativeLayout.class);
        target.rlListenPicturePicture1 = Utils.findRequiredViewAsType(source, R.id.rl_listen_picture_picture_1, "field 'rlListenPicturePicture1'", RelativeLayout.class);
        target.rlListenPicturePicture3 = Utils.findRequiredViewAsType(source, R.id.rl_listen_picture_picture_3, "field 'rlListenPicturePicture3'", RelativeLayout.class);
        target.rlListenPictureRoot = Utils.findRequiredViewAsType(source, R.id.rl_listen_picture_root, "field 'rlListenPictureRoot'", RelativeLayout.class);
        target.svListenPictureContent = Utils.findRequiredViewAsType(source, R.id.sv_listen_picture_content, "field 'svListenPictureContent'", ScrollView.class);
        target.svListenPicture = Utils.findRequiredViewAsType(source, R.id.sv_listen_picture, "field 'svListenPicture'", ScrollView.class);
    }

    /**
     * Nulls target before touching any field, so a repeated call fails at the check. It then
     * clears every bound fragment field and removes the three picture listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        RemoteListenPictureCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.acListenPicture = null;
        target.ivListenPicturePicture2 = null;
        target.ivListenPicturePicture1 = null;
        target.ivListenPicturePicture3 = null;
        target.tvListenPictureQuestion = null;
        target.tvListenPictureContent = null;
        target.ivListenPicturePictureIcon2 = null;
        target.ivListenPicturePictureIcon1 = null;
        target.ivListenPicturePictureIcon3 = null;
        target.rlListenPicturePicture2 = null;
        target.rlListenPicturePicture1 = null;
        target.rlListenPicturePicture3 = null;
        target.rlListenPictureRoot = null;
        target.svListenPictureContent = null;
        target.svListenPicture = null;

        // The listeners hold this binding and the fragment, so removing them ends the views'
        // references to both.
        picture2View.setOnClickListener(null);
        picture2View = null;
        picture1View.setOnClickListener(null);
        picture1View = null;
        picture3View.setOnClickListener(null);
        picture3View = null;
    }
}
