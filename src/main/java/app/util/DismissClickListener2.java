/*
 * Click listener that passes every click to dismiss on the ClassTypeSheet it was built with.
 */
package app.util;

import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {

    public final ClassTypeSheet owner;

    public DismissClickListener2(ClassTypeSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
