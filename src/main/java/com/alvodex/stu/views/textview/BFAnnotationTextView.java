/*
 * Shows footnote markers of the form "[^n]" in the text as an annotation icon that can be tapped.
 * applyAnnotations looks up each index parsed from the text, covers the first matching marker with
 * an ImageSpan and an AnnotationClickSpan that carries the index, the annotation text and the
 * listener, then sets the result as the view's text. onTouchEvent keeps the screen position of the
 * last press, which the static getters read.
 */
package com.alvodex.stu.views.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;

import app.util.CourseHelper;
import app.common.widget.span.AnnotationClickSpan;

import java.util.List;

/**
 * <p/>批注跳转
 */
public class BFAnnotationTextView extends TextView {

    public float rawX;
    public float rawY;

    public BFAnnotationTextView(Context context) {
        super(context);
    }

    public BFAnnotationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BFAnnotationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Same as setAnnotatedTextWithListener with no listener.
     */
    public void setAnnotatedText(String text, SparseArray<String> annotations) {
        setAnnotatedTextWithListener(text, annotations, null);
    }

    public void setAnnotatedTextWithListener(final String text, SparseArray<String> annotations, final OnAnnotationClickListener onAnnotationClickListener) {
        // Null or empty text returns without touching the view, so the old text stays.
        if (StringUtils.isNotEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            applyAnnotations(builder, annotations, onAnnotationClickListener);
        }
    }

    /**
     * Markers have the form "[^n]". Each parsed index is searched. Example: [2,5] searches "[^2]"
     * and "[^5]". Only the first occurrence of each marker gets spans.
     */
    public void applyAnnotations(SpannableStringBuilder builder, SparseArray<String> annotations, final OnAnnotationClickListener onAnnotationClickListener) {
        String text = builder.toString();
        // Indices come from CourseHelper; an empty list leaves the text without spans and without
        // the link movement method.
        List<Integer> annot = CourseHelper.parseIndexList(text);
        if (ListU.notEmpty(annot)) {
            int last = 0;
            for (int offset = 0; offset < annot.size(); offset++) {
                int index = annot.get(offset);
                final int annotationIndex = index;
                String annotation = PREFIX + index + SUFFIX;
                // Example: in "a[^2]b" the marker "[^2]" starts at 1, so last is 5 and the spans
                // cover characters 1 to 4.
                int start = StringUtils.indexOf(text, annotation);
                if (start != -1) {
                    last = start + annotation.length();
                    if (start >= 0 && last <= text.length()) {
                        //添加后面的小标注
                        ImageSpan span = new ImageSpan(CommApplication.getAppContext(), R.drawable.icon_annotation);
                        // Both spans share the marker range: the image draws over the marker's
                        // characters and the click span handles taps on it.
                        builder.setSpan(span, start, last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        //批注的内容
                        String ann = CommApplication.getAppContext().getResources().getString(R.string.no_annotation);
                        if (annotations != null && annotations.size() > 0) {
                            // The count is bounded by the offset, but the lookup uses the
                            // marker index itself. A missing key keeps the fallback text.
                            if (offset < annotations.size()) {
                                // Example: with 2 annotations and markers [3, 7], offsets 0 and 1
                                // pass the bound and look up keys 3 and 7; a third marker at
                                // offset 2 keeps the fallback.
                                ann = annotations.get(index, ann);
                            }
                        }
                        builder.setSpan(new AnnotationClickSpan(this, onAnnotationClickListener, annotationIndex, ann), start, last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            // Clickable spans only receive taps with LinkMovementMethod installed.
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The builder is set even when no marker was found, so the plain text still replaces the
        // old text.
        this.setText(builder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN updates the position, so it marks where the current gesture began;
            // the event is still handled normally.
            rawX = event.getRawX();
            rawY = event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    public static float getRawX(BFAnnotationTextView textView) {
        return textView.rawX;
    }

    public static float getRawY(BFAnnotationTextView textView) {
        return textView.rawY;
    }

    public interface OnAnnotationClickListener {

        void onAnnotationClick(int index);
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Joined around the index to form the marker searched for, so index 4 gives "[^4]".
     */
    public static final String PREFIX = "[^";
    public static final String SUFFIX = "]";
}
