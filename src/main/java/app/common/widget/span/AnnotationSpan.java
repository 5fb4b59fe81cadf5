package app.common.widget.span;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.alvodex.stu.views.textview.SPAnnotationTextView;

/**
 * A tap on an annotation marker shows the note.
 */
public class AnnotationSpan extends ClickableSpan {

    public final SPAnnotationTextView textView;
    public final String annotation;

    public AnnotationSpan(SPAnnotationTextView textView, String annotation) {
        this.textView = textView;
        this.annotation = annotation;
    }

    @Override
    public void onClick(View widget) {
        if (annotation != null) {
            Toast.makeText(textView.getContext(), annotation, Toast.LENGTH_SHORT).show();
        }
    }
}
