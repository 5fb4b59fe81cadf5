/*
 * Builds text with tappable footnote markers "[^n]" and tappable English words. buildAnnotations
 * covers the first match of each parsed marker with an annotation icon and an AnnotationSpan
 * holding its text; applyWordSpans finds words with WORD_PATTERN and gives each a WordClickSpan
 * made by newClickSpan. showAnnotatedText and setClickableAnnotatedText combine both,
 * setAnnotatedText sets markers only, and linkWords and setLinkedText set word spans only.
 * onTouchEvent keeps the screen position of the last press for the static getters.
 */
package com.alvodex.stu.views.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import app.common.widget.span.AnnotationSpan;
import app.common.widget.span.WordClickSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p/>批注跳转
 * <p/>按英文的正则规则切出词：[a-zA-Z]+[-']?[a-zA-Z]*，每个词可点击
 */
public class SPAnnotationTextView extends TextView {

    /**
     * Letters, an optional single hyphen or apostrophe, then more letters, so "don't" and
     * "well-known" each match as one word; marker strings built from an int hold no letters, so no
     * word span falls inside one.
     */
    public static final Pattern WORD_PATTERN = Pattern.compile("[a-zA-Z]+[-']?[a-zA-Z]*");

    public float rawX;
    public float rawY;

    public SPAnnotationTextView(Context context) {
        super(context);
    }

    public SPAnnotationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPAnnotationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null or empty text is ignored and the old text stays.
     */
    public void showAnnotatedText(String text, SparseArray<String> annotations, OnWordClickListener onWordClickListener) {
        if (StringUtils.isNotEmpty(text)) {
            setClickableAnnotatedText(text, annotations, onWordClickListener);
        }
    }


    /**
     * The link movement method is set inside buildAnnotations, and only when markers are parsed.
     */
    public void setAnnotatedText(final String text, SparseArray<String> annotations) {
        setText(buildAnnotations(text, annotations, true));
    }

    /**
     * Works on the caller's builder, adding the word spans to it before it becomes the text.
     */
    public void linkWords(SpannableStringBuilder builder, final OnWordClickListener onWordClickListener) {
        applyWordSpans(builder, WORD_PATTERN, onWordClickListener);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(builder);
    }

    /**
     * 将文本分词，每个词可点击
     *
     * @param text
     * @param onWordClickListener
     */
    public void setLinkedText(final String text, final OnWordClickListener onWordClickListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        applyWordSpans(builder, WORD_PATTERN, onWordClickListener);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(builder);
    }

    public void setClickableAnnotatedText(String text, SparseArray<String> annotations, final OnWordClickListener onWordClickListener) {
        // Passing false leaves the movement method to the lines below, which set it even when no
        // marker was found.
        SpannableStringBuilder builder = buildAnnotations(text, annotations, false);
        applyWordSpans(builder, WORD_PATTERN, onWordClickListener);
        this.setMovementMethod(LinkMovementMethod.getInstance());
        this.setText(builder);
    }

    public static SpannableStringBuilder applyWordSpans(SpannableStringBuilder builder, Pattern pattern, final OnWordClickListener onWordClickListener) {
        List<Map<String, Integer>> wordList = new ArrayList<>();
        Matcher matcher;
        // The matcher runs over the full text while sentence is cut after each word, and startFrom
        // holds how many characters have been cut.
        String sentence = builder.toString();
        matcher = pattern.matcher(sentence);
        int startFrom = 0;
        while (matcher.find()) {
            String word = matcher.group();
            if (!"".equals(word)) {
                // Searching only the cut tail maps a repeated word to its next use instead of its
                // first; in "hi, hi you" the second "hi" is found at 2 in ", hi you" and stored as
                // 4 to 6, and "you" as 7 to 10.
                int start = sentence.indexOf(word);
                int end = start + word.length();
                sentence = sentence.substring(end);
                Map<String, Integer> wordMap = new HashMap<>();
                wordMap.put("start", start + startFrom);
                startFrom = startFrom + end;
                wordMap.put("end", startFrom);
                wordList.add(wordMap);
            }
        }
        applyClickSpans(builder, wordList, onWordClickListener);
        return builder;
    }


    public static SpannableStringBuilder applyClickSpans(SpannableStringBuilder builder, List<Map<String, Integer>> wordList, OnWordClickListener onWordClickListener) {
        for (int i = 0; i < wordList.size(); i++) {
            // Each word gets its own span sharing the listener; inclusive-exclusive means text
            // inserted at a word's start joins the span but text at its end does not.
            builder.setSpan(newClickSpan(onWordClickListener), wordList.get(i).get("start"), wordList.get(i).get("end"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Shared by setAnnotatedText, which wants the link movement method installed here, and
     * setClickableAnnotatedText, which installs it itself.
     */
    private SpannableStringBuilder buildAnnotations(String text, SparseArray<String> annotations, boolean isWordClickable) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        List<Integer> annot = CourseHelper.parseIndexList(text);
        if (ListU.notEmpty(annot)) {
            int firstIndex = annot.get(0);
            int index = firstIndex;
            //offset 等于之前被处理的索引个数
            int offset;
            // offset counts the indices already walked, so the loop ends after annot.size()
            // indices taken from the parsed list.
            for (offset = 0; offset < annot.size(); offset++) {
                index = annot.get(offset);
                String annotation = PREFIX + index + SUFFIX;
                // Only the first match of each marker is found, so a marker written twice gets
                // spans only once.
                int start = StringUtils.indexOf(text, annotation);
                if (start != -1) {
                    int end = start + annotation.length();
                    if (start >= 0 && end <= text.length()) {
                        // Icon and annotation span cover the same range, the icon drawn over the
                        // marker's characters.
                        ImageSpan span = new ImageSpan(CommApplication.getAppContext(), R.drawable.icon_annotation);
                        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        // Fallback text for markers with no annotation.
                        String ann = CommApplication.getAppContext().getResources().getString(R.string.no_annotation);
                        if (annotations != null && annotations.size() > 0) {
                            // The bound uses offset, but the lookup uses the marker index. A
                            // missing key keeps the default text.
                            if (offset < annotations.size()) {
                                // Example: with 2 annotations and markers [3, 7], keys 3 and 7 are
                                // looked up; a third marker keeps the fallback.
                                ann = annotations.get(index, ann);
                            }
                        }
                        builder.setSpan(new AnnotationSpan(this, ann), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            if (isWordClickable) {
                this.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        return builder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN updates the position, marking where the current gesture began.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            rawX = event.getRawX();
            rawY = event.getRawY();
        }
        return super.onTouchEvent(event);
    }

    public static float getRawX(SPAnnotationTextView textView) {
        return textView.rawX;
    }

    public static float getRawY(SPAnnotationTextView textView) {
        return textView.rawY;
    }

    public static ClickableSpan newClickSpan(final OnWordClickListener onWordClickListener) {
        // A new span each call, since setting one span object again on a builder moves it rather
        // than adding a second range.
        return new WordClickSpan(onWordClickListener);
    }

    public interface OnWordClickListener {
        void onWordClick(String sentence);
    }

    /**
     * Joined around the index to build the marker searched for, so index 4 gives "[^4]".
     */
    public static final String PREFIX = "[^";
    public static final String SUFFIX = "]";
}
