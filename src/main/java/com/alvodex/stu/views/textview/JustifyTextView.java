/*
 * Draws the text itself, line by line, using the line breaks of the view's Layout, in place of the
 * normal TextView drawing. Each line but the last that does not end in a newline is stretched to
 * the view width by drawing one character at a time with equal extra space after each; a line
 * starting with two spaces is taken as a paragraph start and drawn with an indent. onDraw sets
 * baseline and measuredWidth before the line helper reads them, and the constructor sets the Arial
 * typeface from FontLoader.
 */
package com.alvodex.stu.views.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontLoader;

/**
 * Android textview实现首行缩进和左右对齐
 */
public class JustifyTextView extends TextView {

    public int baseline;
    public int measuredWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontLoader.getArialFont());
    }

    /**
     * 绘制一行文本，采用系统方法不能实现text两端对齐，因此我们通过计算将每个字符分别画出
     *
     * @param canvas
     * @param start
     * @param text
     * @param txtWidth
     */
    private void drawJustifiedLine(Canvas canvas, int start, String text, float txtWidth) {
        System.out.println("drawScaledText" + text);
        // 宽度
        float x = 0;
        // 是否是段落的第一行
        boolean isFirstLineOfParagraph = isParagraphStart(start, text);

        // 如果是段落的第一行，左侧先画出缩进的空格
        if (isFirstLineOfParagraph) {
            System.out.println("isFirstLineOfParagraph====true");
            // 画出两个空格并去掉行首的两个字符
            String gapStr = "  ";
            // The two spaces are drawn and then cut from text, so only the rest of the line is
            // spread out.
            canvas.drawText(gapStr, 0, baseline, getPaint());
            x += StaticLayout.getDesiredWidth(gapStr, getPaint());
            text = text.substring(2);
        }

        // 需要填充的空白
        float blankToFill = (measuredWidth - txtWidth) / (text.length() - 1);
        float k = 0;
        while (k < text.length()) {
            String str = String.valueOf(text.charAt((int) k));
            float w = StaticLayout.getDesiredWidth(str, getPaint()) + blankToFill;
            canvas.drawText(str, x, baseline, getPaint());
            x += w;
            k++;
        }
    }

    private boolean isParagraphStart(int start, String text) {
        // True only for a line longer than 3 characters whose first two characters are spaces.
        return text.length() > 3 && text.charAt(0) == ' ' && text.charAt(1) == ' ';
    }

    private boolean isJustifiable(String text) {
        // Empty lines and lines ending in a newline, the ends of paragraphs, are drawn as they
        // are.
        return text.length() != 0 && (text.charAt(text.length() - 1)) != '\n';
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // The paint takes the current color and drawable state, so the manual drawing follows
        // state colors.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        measuredWidth = getMeasuredWidth();
        CharSequence txt = getText();
        // The first baseline sits one text size below the top.
        baseline = 0;
        // 获得基线位置
        baseline += getTextSize();
        Layout layout = getLayout();
        // Before layout there is no Layout to read, so nothing is drawn.
        if (layout == null) {
            return;
        }
        // 获得字体度量
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 获得行高
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Line height follows the spacing settings: ascent -28 and descent 7 give 35, times 1.2
        // plus 0 gives 42.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        // 逐行绘制text
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Natural width of the line, which decides how much space is spread out.
            float width = StaticLayout.getDesiredWidth(txt, lineStart, lineEnd, getPaint());
            String line = null;
            // All three branches take the same substring of the text.
            if (txt instanceof String) {
                line = ((String) txt).substring(lineStart, lineEnd);
            } else if (txt instanceof SpannableString) {
                line = txt.toString().substring(lineStart, lineEnd);
            } else {
                line = txt.toString().substring(lineStart, lineEnd);
            }
            //最后一行按照正常绘制
            if (i < layout.getLineCount() - 1) {
                //不是每一行都需要拉伸
                if (isJustifiable(line)) {
                    drawJustifiedLine(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, baseline, paint);
                }
            } else {
                // 最后一行左对齐
                canvas.drawText(line, 0, baseline, paint);
            }
            baseline += textHeight;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
