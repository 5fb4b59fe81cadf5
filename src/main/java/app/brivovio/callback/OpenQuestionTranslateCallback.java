package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import u.d.b_2;
import u.na;

/**
 * Callback for translating words in open question fragment.
 */
public class OpenQuestionTranslateCallback implements TranslateHelper.TranslateCallback {
    public final LearnOpenQuestionBrivoVioFragment fragment;
    public final String word;

    public OpenQuestionTranslateCallback(LearnOpenQuestionBrivoVioFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void onSuccess(Translate translate, String result) {
        // A result that arrives while the fragment cannot handle it is dropped.
        if (!LearnOpenQuestionBrivoVioFragment.canHandleTranslation(fragment)) return;
        na.e(result)
                .a(LearnOpenQuestionBrivoVioFragment.getTranslateTransformer(fragment))
                .b(s -> {
                    // Re-checked just before the activity is called. getActivity() is cast without
                    // a null check, so the host must be a BaseCountDataBrivoVioDataActivity.
                    // Errors are only printed.
                    if (!LearnOpenQuestionBrivoVioFragment.canShowTranslation(fragment)) return;
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(translate, result);
                }, (b_2<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onError(TranslateErrorCode translateErrorCode, String msg) {
        // Shows the translator's message as a tip. The word travels through the chain but is not
        // displayed.
        if (!LearnOpenQuestionBrivoVioFragment.canHandleTranslateError(fragment)) return;
        na.e(word)
                .a(LearnOpenQuestionBrivoVioFragment.getTranslateErrorTransformer(fragment))
                .b(s -> fragment.onTip(msg), (b_2<Throwable>) Throwable::printStackTrace);
    }
}
