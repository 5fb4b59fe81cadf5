package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.translate.TranslateHelper;

import u.d.b_2;
import u.na;

/**
 * Passes a translation to the hosting activity, or shows the error text as a tip, only while the
 * dialog fragment is active.
 */
public class DialogTranslateCallback implements TranslateHelper.TranslateCallback {

    public final ShortDialogCallback holder;
    public final String sentence;

    public DialogTranslateCallback(ShortDialogCallback holder, String sentence) {
        this.holder = holder;
        this.sentence = sentence;
    }

    @Override
    public void onTranslateSuccess(Translate translate, final String resultStr) {
        if (!LearnShortDialogBrivoVioFragment.isFragmentActiveI(holder.fragment)) return;
        na.e(resultStr)
                .a(LearnShortDialogBrivoVioFragment.getBindLifecycleJ(holder.fragment))
                .b(o -> {
                    // Checked again right before the cast. The hosting activity must be a
                    // BaseCountDataBrivoVioDataActivity or the cast throws ClassCastException.
                    if (!LearnShortDialogBrivoVioFragment.isFragmentActiveN(holder.fragment)) return;
                    ((BaseCountDataBrivoVioDataActivity) holder.fragment.getActivity()).onTranslated(translate, resultStr);
                }, (b_2<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String errorMsg) {
        if (!LearnShortDialogBrivoVioFragment.isFragmentActiveK(holder.fragment)) return;
        // The sentence is only the value passed along; the tip shows errorMsg. Failures here are
        // printed, not reported.
        na.e(sentence)
                .a(LearnShortDialogBrivoVioFragment.getBindLifecycleL(holder.fragment))
                .b(o -> {
                    holder.fragment.onTip(errorMsg);
                }, (b_2<Throwable>) Throwable::printStackTrace);
    }
}
