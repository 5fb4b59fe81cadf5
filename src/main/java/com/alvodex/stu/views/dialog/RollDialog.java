/*
 * Shows a name, a rounded background and an avatar in a dialog whose layout comes from
 * getLayoutId. setRollData writes straight into the annotated views, so it may only be called
 * after they are bound.
 */
package com.alvodex.stu.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.imageview.CircleImageView;

import app.dialog.BaseDialog;
import app.util.ImageLoader;

public class RollDialog extends BaseDialog {
  @BindView(R.id.iv_avatar)
  public CircleImageView avatar;
  @BindView(R.id.ivBg)
  public ImageView ivBg;
  @BindView(R.id.tv_name)
  public TextView tvName;
  public Context dialogContext;

  public RollDialog(Context context) {
    // Uses the dialog_tran style for the window instead of a default theme.
    super(context, R.style.dialog_tran);
    this.dialogContext = context;
  }


  @Override
  public int getLayoutId() {
    return R.layout.dialog_roll;
  }

  @Override
  public void initViews() {

  }

  public void setRollData(Activity activity, String url, String name) {

    tvName.setText(name);
    // The same drawable is the source, the placeholder and the error image, so ivBg ends up
    // showing that shape whichever way the load goes.
    ImageLoader.INSTANCE.loadRoundedResource(activity, R.drawable.shape_corner_white80, ivBg,
      R.drawable.shape_corner_white80, R.drawable.shape_corner_white80);
    // A null or empty url loads the default avatar resource; otherwise the url is fetched with
    // default_avatar as both placeholder and error image.
    if (StringUtils.isNotEmpty(url)) {
      ImageLoader.INSTANCE.loadUrlCropped(activity, url, avatar,
        R.drawable.default_avatar, R.drawable.default_avatar);
    } else {
      ImageLoader.INSTANCE.loadResource(activity, R.drawable.default_avatar,
        avatar, R.drawable.default_avatar, R.drawable.default_avatar);
    }

  }

}
