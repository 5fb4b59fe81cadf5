package app.common.widget.translate;

import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;
import com.youdao.sdk.ydtranslate.TranslatorOffline;

public class TranslateHelper {

    public interface TranslateCallback {
        void onTranslateSuccess(Translate translate, String text);

        void onTranslateError(TranslateErrorCode code, String text);
    }

    public static final TranslatorOffline translator = new TranslatorOffline();

    public static void translate(final String text, final TranslateCallback callback) {
        TranslateParameters tp = new TranslateParameters.Builder().from(Language.ENGLISH).to(Language.CHINESE).build();
        translator.lookupNative(text, tp, text, new TranslateListener() {
            @Override
            public void onError(TranslateErrorCode code, String requestId) {
                callback.onTranslateError(code, text);
            }

            @Override
            public void onResult(Translate result, String input, String requestId) {
                callback.onTranslateSuccess(result, input);
            }
        });
    }
}
