/*
 * Builds SpannableStrings that join two or three text pieces and style each piece separately with
 * RelativeSizeSpan, StyleSpan and, in the colored variants, ForegroundColorSpan. Each method
 * concatenates the pieces first, then derives every span range from the cumulative lengths of the
 * preceding pieces, so the ranges follow the concatenation order. All spans use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at a range edge does not take on that range's
 * style.
 */
package app.util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

object SpanTextFormatter {
    /**
     * start keeps normal size and end is drawn at 0.43 of it; for start "12" and end "min" the
     * ranges are 0..2 and 2..5.
     */
    fun spanPairSized(start: String, end: String): SpannableString {
        val spanTextBlock = SpannableString(start + end)
        val bigTextSpan = RelativeSizeSpan(1.0f)
        val smallTextSpan = RelativeSizeSpan(0.43f)
        spanTextBlock.setSpan(bigTextSpan, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(smallTextSpan, start.length, start.length + end.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanTextBlock
    }

    /**
     * Like spanPairSized, but the second part's size factor comes from scale and each part gets a
     * bold or normal StyleSpan. Because the defaulted flags sit between required parameters,
     * callers that skip them must pass the later arguments by name.
     */
    fun spanPair(strBig: String, bigBold: Boolean = false, strSmall: String, smallBold: Boolean = false, scale: Float): SpannableString {
        val spanTextBlock = SpannableString(strBig + strSmall)
        // Each range needs its own span object, because setting the same span object again on a
        // Spannable moves it instead of adding a second copy.
        val bigTextSpan = RelativeSizeSpan(1.0f)
        val smallTextSpan = RelativeSizeSpan(scale)
        val bigBoldSpan: StyleSpan
        if (bigBold) {
            bigBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            bigBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        val smallBoldSpan: StyleSpan
        if (smallBold) {
            smallBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            smallBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        spanTextBlock.setSpan(bigBoldSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(smallBoldSpan, strBig.length, strBig.length + strSmall.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(bigTextSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(smallTextSpan, strBig.length, strBig.length + strSmall.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanTextBlock
    }

    fun spanPairWithNewline(strBig: String, bigBold: Boolean = false, strSmall: String, smallBold: Boolean = false, scale: Float): SpannableString {
        // The newline sits between the two parts, so the full text is one character longer than
        // strBig plus strSmall.
        val spanTextBlock = SpannableString(strBig + "\n" + strSmall)
        val bigTextSpan = RelativeSizeSpan(1.0f)
        val smallTextSpan = RelativeSizeSpan(scale)
        val bigBoldSpan: StyleSpan
        if (bigBold) {
            bigBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            bigBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        val smallBoldSpan: StyleSpan
        if (smallBold) {
            smallBoldSpan = StyleSpan(Typeface.BOLD)

        } else {
            smallBoldSpan = StyleSpan(Typeface.NORMAL)

        }
        spanTextBlock.setSpan(bigBoldSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second range starts at strBig.length, which is the newline, and the +1 stretches it
        // to the end of the text; for example "9" and "pts" give 0..1 and 1..5 over "9\npts".
        spanTextBlock.setSpan(smallBoldSpan, strBig.length, strBig.length + strSmall.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(bigTextSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(smallTextSpan, strBig.length, strBig.length + strSmall.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanTextBlock
    }

    /**
     * Uses the same ranges as spanPair and adds one ForegroundColorSpan per part; colorBig and
     * colorSmall go straight to ForegroundColorSpan, so they are color values, not resource ids.
     */
    fun spanPairColored(strBig: String, colorBig: Int, bigBold: Boolean = false, strSmall: String, colorSmall: Int, smallBold: Boolean = false, scale: Float): SpannableString {
        val spanTextBlock = SpannableString(strBig + strSmall)
        val bigTextSpan = RelativeSizeSpan(1.0f)
        val smallTextSpan = RelativeSizeSpan(scale)
        val bigBoldSpan: StyleSpan
        if (bigBold) {
            bigBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            bigBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        val smallBoldSpan: StyleSpan
        if (smallBold) {
            smallBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            smallBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        spanTextBlock.setSpan(bigBoldSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(smallBoldSpan, strBig.length, strBig.length + strSmall.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val bigColorSpan = ForegroundColorSpan(colorBig)
        spanTextBlock.setSpan(bigColorSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(bigTextSpan, 0, strBig.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val smallColorSpan = ForegroundColorSpan(colorSmall)
        spanTextBlock.setSpan(smallColorSpan, strBig.length, strBig.length + strSmall.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(smallTextSpan, strBig.length, strBig.length + strSmall.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanTextBlock
    }

    /**
     * Here the outer parts take scale and the middle part stays at 1.0, the reverse of the pair
     * methods, where the second part is the scaled one.
     */
    fun spanTripleColored(start: String, colorStart: Int, startBold: Boolean = false,
                          str: String, colorMiddle: Int, middleBold: Boolean = false,
                          end: String, colorEnd: Int, endBold: Boolean = false, scale: Float): SpannableString {
        val spanTextBlock = SpannableString(start + str + end)
        val startTextSpan = RelativeSizeSpan(scale)
        val middleTextSpan = RelativeSizeSpan(1.0f)
        val endTextSpan = RelativeSizeSpan(scale)
        val startBoldSpan: StyleSpan
        if (startBold) {
            startBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            startBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        val middleBoldSpan: StyleSpan
        if (middleBold) {
            middleBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            middleBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        val endBoldSpan: StyleSpan
        if (endBold) {
            endBoldSpan = StyleSpan(Typeface.BOLD)
        } else {
            endBoldSpan = StyleSpan(Typeface.NORMAL)
        }
        // The part boundaries are start.length and start.length + str.length; for "x", "99" and
        // ".5" these give the ranges 0..1, 1..3 and 3..5.
        spanTextBlock.setSpan(startBoldSpan, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(middleBoldSpan, start.length, start.length + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(endBoldSpan, start.length + str.length, start.length + str
                .length + end.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val startColorSpan = ForegroundColorSpan(colorStart)
        spanTextBlock.setSpan(startColorSpan, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(startTextSpan, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val middleColorSpan = ForegroundColorSpan(colorMiddle)
        spanTextBlock.setSpan(middleColorSpan, start.length, start.length + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(middleTextSpan, start.length, start.length + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val endColorSpan = ForegroundColorSpan(colorEnd)
        spanTextBlock.setSpan(endColorSpan, start.length + str.length, start.length + str
                .length + end.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(endTextSpan, start.length + str.length, start.length + str
                .length + end.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanTextBlock
    }

    /**
     * Uses fixed sizes: the middle part is enlarged to 1.5 times and the outer parts stay at 1.0,
     * with no bold or color applied.
     */
    fun spanTriple(start: String, str: String, end: String): SpannableString {
        val spanTextBlock = SpannableString(start + str + end)
        val startTextSpan = RelativeSizeSpan(1.0f)
        val middleTextSpan = RelativeSizeSpan(1.5f)
        val endTextSpan = RelativeSizeSpan(1.0f)
        spanTextBlock.setSpan(startTextSpan, 0, start.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(middleTextSpan, start.length, start.length + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanTextBlock.setSpan(endTextSpan, start.length + str.length, start.length + str
                .length + end.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanTextBlock
    }
}
