/*
 * Fills ten view fields of TranslateWordDetailActivity from its layout: the header back button and
 * title, and text views for input, translation, spellings, meanings and a more button. Each lookup
 * must find a view of the stated type, or construction fails. unbind clears the target first and
 * then nulls every bound field, so a second call throws.
 */
package com.alvodex.stu.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TranslateWordDetailActivity_ViewBinding implements Unbinder {
  public TranslateWordDetailActivity target;

  @UiThread
  public TranslateWordDetailActivity_ViewBinding(TranslateWordDetailActivity target) {
    // The one-argument form searches the activity window's decor view, so the content view has to
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TranslateWordDetailActivity_ViewBinding(TranslateWordDetailActivity target,
      View source) {
    this.target = target;

    // The header back control is the only ImageButton; all other bound views are TextViews.
    target.ibHeaderBack = Utils.findRequiredViewAsType(source, R.id.ibHeaderBack, "field 'ibHeaderBack'", ImageButton.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", TextView.class);
    target.translation = Utils.findRequiredViewAsType(source, R.id.translation, "field 'translation'", TextView.class);
    target.spell = Utils.findRequiredViewAsType(source, R.id.spell, "field 'spell'", TextView.class);
    // ukSpell and usSpell are bound to separate ids from spell, each with its own field.
    target.ukSpell = Utils.findRequiredViewAsType(source, R.id.ukSpell, "field 'ukSpell'", TextView.class);
    target.usSpell = Utils.findRequiredViewAsType(source, R.id.usSpell, "field 'usSpell'", TextView.class);
    target.means = Utils.findRequiredViewAsType(source, R.id.means, "field 'means'", TextView.class);
    target.webmeans = Utils.findRequiredViewAsType(source, R.id.webmeans, "field 'webmeans'", TextView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateWordDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ibHeaderBack = null;
    target.tvHeaderTitle = null;
    target.input = null;
    target.translation = null;
    target.spell = null;
    target.ukSpell = null;
    target.usSpell = null;
    target.means = null;
    target.webmeans = null;
    target.moreBtn = null;
  }
}
