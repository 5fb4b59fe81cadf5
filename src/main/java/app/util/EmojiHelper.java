/*
 * Turns bracketed text tags into inline drawables on an Android Spannable. Each tag is compiled to
 * a literal regex and mapped to a drawable id in the shared EMOJI_PATTERNS map when the class
 * loads. replaceEmojiSpans scans a spannable once per pattern and puts an ImageSpan over each
 * match. toEmojiSpannable wraps any CharSequence first, and containsEmoji only tests whether a
 * string holds any registered tag.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.alvodex.stu.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiHelper {

	/**
	 * Tags are matched literally, so their brackets, parentheses and other regex characters need
	 * no escaping.
	 */
	public static final String STAR_TAG = "[(*)]";
	public static final String HASH_TAG = "[(#)]";
	public static final String RECORD_TAG = "[(R)]";
	public static final String BRACE_OPEN_TAG = "[({)]";
	public static final String BRACE_CLOSE_TAG = "[(})]";
	public static final String K_TAG = "[(k)]";
	public static final String F_TAG = "[(F)]";
	public static final String W_TAG = "[(W)]";
	public static final String D_TAG = "[(D)]";

    public static final String SMILE_TAG = "[):]";
    public static final String GRIN_TAG = "[:D]";
    public static final String WINK_TAG = "[;)]";
    public static final String SURPRISE_TAG = "[:-o]";
    public static final String TONGUE_TAG = "[:p]";
    public static final String COOL_TAG = "[(H)]";
    public static final String ANGRY_TAG = "[:@]";
    public static final String CONFUSED_TAG = "[:s]";
    public static final String BLUSH_TAG = "[:$]";
    public static final String SAD_TAG = "[:(]";
    public static final String CRY_TAG = "[:'(]";
    public static final String NEUTRAL_TAG = "[:|]";
    public static final String ANGEL_TAG = "[(a)]";
    public static final String DIZZY_TAG = "[8o|]";
    public static final String NERD_TAG = "[8-|]";
    public static final String SICK_TAG = "[+o(]";
    public static final String PARTY_TAG = "[<o)]";
    public static final String BORED_TAG = "[|-)]";
    public static final String THINKING_TAG = "[*-)]";
    public static final String SILENCE_TAG = "[:-#]";
    public static final String KISS_TAG = "[:-*]";
    public static final String HAPPY_TAG = "[^o)]";
    public static final String SUNGLASSES_TAG = "[8-)]";
    public static final String YAWN_TAG = "[(|)]";
    public static final String DISLIKE_TAG = "[(u)]";
    public static final String MONEY_TAG = "[(S)]";

    public static final Spannable.Factory SPANNABLE_FACTORY = Spannable.Factory.getInstance();
    /**
     * Filled by the static block below and read by every method here; as a HashMap its iteration
     * order, and so the order in which patterns are tried, is not the order of registration.
     */
    public static final Map<Pattern, Integer> EMOJI_PATTERNS = new HashMap<Pattern, Integer>();

    public static void registerEmoji(Map<Pattern, Integer> patterns, String tag, int resId) {
        // Pattern.quote makes the whole tag a literal, e.g. "[:D]" matches only those four
        // characters instead of acting as a character class.
        patterns.put(Pattern.compile(Pattern.quote(tag)), resId);
    }

    static {
        // Pattern does not override equals, so each call adds its own entry even if a tag string
        // were registered twice.
        registerEmoji(EMOJI_PATTERNS, SMILE_TAG, R.drawable.ee_1);
        registerEmoji(EMOJI_PATTERNS, GRIN_TAG, R.drawable.ee_2);
        registerEmoji(EMOJI_PATTERNS, WINK_TAG, R.drawable.ee_3);
        registerEmoji(EMOJI_PATTERNS, SURPRISE_TAG, R.drawable.ee_4);
        registerEmoji(EMOJI_PATTERNS, TONGUE_TAG, R.drawable.ee_5);
        registerEmoji(EMOJI_PATTERNS, COOL_TAG, R.drawable.ee_6);
        registerEmoji(EMOJI_PATTERNS, ANGRY_TAG, R.drawable.ee_7);
        registerEmoji(EMOJI_PATTERNS, CONFUSED_TAG, R.drawable.ee_8);
        registerEmoji(EMOJI_PATTERNS, BLUSH_TAG, R.drawable.ee_9);
        registerEmoji(EMOJI_PATTERNS, SAD_TAG, R.drawable.ee_10);
        registerEmoji(EMOJI_PATTERNS, CRY_TAG, R.drawable.ee_11);
        registerEmoji(EMOJI_PATTERNS, NEUTRAL_TAG, R.drawable.ee_12);
        registerEmoji(EMOJI_PATTERNS, ANGEL_TAG, R.drawable.ee_13);
        registerEmoji(EMOJI_PATTERNS, DIZZY_TAG, R.drawable.ee_14);
        registerEmoji(EMOJI_PATTERNS, NERD_TAG, R.drawable.ee_15);
        registerEmoji(EMOJI_PATTERNS, SICK_TAG, R.drawable.ee_16);
        registerEmoji(EMOJI_PATTERNS, PARTY_TAG, R.drawable.ee_17);
        registerEmoji(EMOJI_PATTERNS, BORED_TAG, R.drawable.ee_18);
        registerEmoji(EMOJI_PATTERNS, THINKING_TAG, R.drawable.ee_19);
        registerEmoji(EMOJI_PATTERNS, SILENCE_TAG, R.drawable.ee_20);
        registerEmoji(EMOJI_PATTERNS, KISS_TAG, R.drawable.ee_21);
        registerEmoji(EMOJI_PATTERNS, HAPPY_TAG, R.drawable.ee_22);
        registerEmoji(EMOJI_PATTERNS, SUNGLASSES_TAG, R.drawable.ee_23);
        registerEmoji(EMOJI_PATTERNS, YAWN_TAG, R.drawable.ee_24);
        registerEmoji(EMOJI_PATTERNS, DISLIKE_TAG, R.drawable.ee_25);
        registerEmoji(EMOJI_PATTERNS, MONEY_TAG, R.drawable.ee_26);
        registerEmoji(EMOJI_PATTERNS, STAR_TAG, R.drawable.ee_27);
        registerEmoji(EMOJI_PATTERNS, HASH_TAG, R.drawable.ee_28);
        registerEmoji(EMOJI_PATTERNS, RECORD_TAG, R.drawable.ee_29);
        registerEmoji(EMOJI_PATTERNS, BRACE_OPEN_TAG, R.drawable.ee_30);
        registerEmoji(EMOJI_PATTERNS, BRACE_CLOSE_TAG, R.drawable.ee_31);
        registerEmoji(EMOJI_PATTERNS, K_TAG, R.drawable.ee_32);
        registerEmoji(EMOJI_PATTERNS, F_TAG, R.drawable.ee_33);
        registerEmoji(EMOJI_PATTERNS, W_TAG, R.drawable.ee_34);
        registerEmoji(EMOJI_PATTERNS, D_TAG, R.drawable.ee_35);
    }

	/** Replace the emotions */
	public static boolean replaceEmojiSpans(Context context, Spannable spannable) {
	    // Becomes true once any span is set, telling callers whether the text changed.
	    boolean hasChanges = false;
		for (Map.Entry<Pattern, Integer> entry : EMOJI_PATTERNS.entrySet()) {
		    Matcher matcher = entry.getKey().matcher(spannable);
		    // Example: in "hi [:D]" the grin pattern matches 3..7 and, with no spans there, an
		    // ImageSpan for ee_2 covers those four characters.
		    while (matcher.find()) {
	            boolean set = true;
	            // getSpans returns image spans overlapping the match; ones lying wholly inside it
	            // are removed and replaced, so a repeat call on the same text sets each emoji
	            // again.
	            for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class))
	                if (spannable.getSpanStart(span) >= matcher.start()
	                        && spannable.getSpanEnd(span) <= matcher.end())
	                    spannable.removeSpan(span);
	                else {
	                    // An image span reaching outside this match, such as one from an
	                    // overlapping tag tried earlier, is kept and this match is skipped.
	                    set = false;
	                    break;
	                }
	            if (set) {
	                hasChanges = true;
	                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the tag out of
	                // the image span.
	                spannable.setSpan(new ImageSpan(context, entry.getValue()),
	                        matcher.start(), matcher.end(),
	                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	            }
		    }
		}
		return hasChanges;
	}

	public static Spannable toEmojiSpannable(Context context, CharSequence content) {
	    // Spans are set on the returned Spannable; the boolean from replaceEmojiSpans is dropped.
	    Spannable spannable = SPANNABLE_FACTORY.newSpannable(content);
	    replaceEmojiSpans(context, spannable);
	    return spannable;
	}

	public static boolean containsEmoji(String text) {
	    boolean contains = false;
	    // Stops at the first pattern found; an empty or tag-free string gives false.
	    for (Map.Entry<Pattern, Integer> entry : EMOJI_PATTERNS.entrySet())
	        if (entry.getKey().matcher(text).find()) {
	            contains = true;
	            break;
	        }
	    return contains;
	}
}
