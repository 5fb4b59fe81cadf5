/*
 * Binds the seven views of OpenQuestionAnswerActivity from its layout into the activity's fields
 * and releases them on unbind. Binding must happen before the activity uses those fields, and
 * after unbind they are null again.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;

public class OpenQuestionAnswerActivity_ViewBinding implements Unbinder {
  public OpenQuestionAnswerActivity target;

  @UiThread
  public OpenQuestionAnswerActivity_ViewBinding(OpenQuestionAnswerActivity target) {
    // Without a given root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenQuestionAnswerActivity_ViewBinding(OpenQuestionAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in its message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_controller, "field 'videoController'", IjkMediaController.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerChinese = Utils.findRequiredViewAsType(source, R.id.tv_answer_chinese, "field 'tvAnswerChinese'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenQuestionAnswerActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, including the video player
    // and its controller.
    target.videoView = null;
    target.btnNext = null;
    target.videoController = null;
    target.flVideo = null;
    target.tvAnswer = null;
    target.tvAnswerChinese = null;
    target.svContent = null;
  }
}
