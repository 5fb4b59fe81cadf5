package app.common.widget.span;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alvodex.stu.views.textview.SPAnnotationTextView;

/**
 * A tap on a word hands the word to the listener; the word keeps the text's own look.
 */
public class WordClickSpan extends ClickableSpan {

    public final SPAnnotationTextView.OnWordClickListener listener;

    public WordClickSpan(SPAnnotationTextView.OnWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        CharSequence text = ((TextView) widget).getText();
        if (listener != null && text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            listener.onWordClick(spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this)).toString());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(ds.getColor());
        ds.bgColor = Color.TRANSPARENT;
    }
}
