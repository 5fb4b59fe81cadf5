/*
 * Connects the views in the layout to the public fields of a WordCountActivity, then releases
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument form searches whatever root it is given. Each lookup uses ButterKnife's
 * Utils.findRequiredViewAsType, which throws IllegalStateException naming the field when the id is
 * missing or the view has another type. Construction therefore either sets all fifteen fields or
 * stops at the first failure. unbind nulls the same fifteen fields and works only once.
 */
package com.alvodex.stu.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;

public class WordCountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; unbind then uses the null value to reject a
   * second call.
   */
  public WordCountActivity target;

  @UiThread
  public WordCountActivity_ViewBinding(WordCountActivity target) {
    // Searching from the decor view finds the views only once the layout has been set as the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordCountActivity_ViewBinding(WordCountActivity target, View source) {
    this.target = target;

    // Lookups run in this order; if one throws, the fields already assigned keep their views and
    // the later ones are left untouched.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ib_header_back, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.ibHeaderRight = Utils.findRequiredViewAsType(source, R.id.ib_header_right, "field 'ibHeaderRight'", ImageButton.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.pbdToefl = Utils.findRequiredViewAsType(source, R.id.pbd_toefl, "field 'pbdToefl'", RoundCornerProgressBar.class);
    target.tvToeflNum = Utils.findRequiredViewAsType(source, R.id.tv_toefl_num, "field 'tvToeflNum'", TextView.class);
    target.pbdSeniorhigh = Utils.findRequiredViewAsType(source, R.id.pbd_seniorhigh, "field 'pbdSeniorhigh'", RoundCornerProgressBar.class);
    target.tvSeniorhighNum = Utils.findRequiredViewAsType(source, R.id.tv_seniorhigh_num, "field 'tvSeniorhighNum'", TextView.class);
    target.pbdJuniorhigh = Utils.findRequiredViewAsType(source, R.id.pbd_juniorhigh, "field 'pbdJuniorhigh'", RoundCornerProgressBar.class);
    target.pbdPrimary = Utils.findRequiredViewAsType(source, R.id.pbd_primary, "field 'pbdPrimary'", RoundCornerProgressBar.class);
    target.tvPrimaryNum = Utils.findRequiredViewAsType(source, R.id.tv_primary_num, "field 'tvPrimaryNum'", TextView.class);
    target.tvJuniorhighNum = Utils.findRequiredViewAsType(source, R.id.tv_juniorhigh_num, "field 'tvJuniorhighNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy so the field can be cleared before the views are released.
    WordCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any later call to unbind fails the check above and throws.
    this.target = null;

    // Every field the constructor set is nulled here, so any code that reads them after unbind
    // sees null.
    target.ibHeaderBack = null;
    target.tvHeaderLeft = null;
    target.tvHeaderTitle = null;
    target.btnHeaderRight = null;
    target.ibHeaderRight = null;
    target.ivLine = null;
    target.tvWordCount = null;
    target.pbdToefl = null;
    target.tvToeflNum = null;
    target.pbdSeniorhigh = null;
    target.tvSeniorhighNum = null;
    target.pbdJuniorhigh = null;
    target.pbdPrimary = null;
    target.tvPrimaryNum = null;
    target.tvJuniorhighNum = null;
  }
}
