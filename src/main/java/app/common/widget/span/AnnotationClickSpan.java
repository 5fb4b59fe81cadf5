package app.common.widget.span;

import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.Toast;

import com.alvodex.stu.views.textview.BFAnnotationTextView;

/**
 * A tap on an annotation marker: tells the listener its index, or shows the note when there is none.
 */
public class AnnotationClickSpan extends ClickableSpan {

    public final BFAnnotationTextView textView;
    public final BFAnnotationTextView.OnAnnotationClickListener listener;
    public final int index;
    public final String annotation;

    public AnnotationClickSpan(BFAnnotationTextView textView, BFAnnotationTextView.OnAnnotationClickListener listener, int index, String annotation) {
        this.textView = textView;
        this.listener = listener;
        this.index = index;
        this.annotation = annotation;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onAnnotationClick(index);
        } else if (annotation != null) {
            Toast.makeText(textView.getContext(), annotation, Toast.LENGTH_SHORT).show();
        }
    }
}
