// Stand-in for the Youdao offline SDK's word dictionary init task: opens the English dictionary and reports to the listener.
package com.youdao.sdk.ydtranslate;

public class InitTask implements Runnable {
    private final EnWordTranslator translator;
    private final EnWordTranslator.EnWordInitListener listener;

    public InitTask(EnWordTranslator translator, EnWordTranslator.EnWordInitListener listener) {
        this.translator = translator;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean ok;
        try {
            ok = DictParser.init(translator.context != null);
        } catch (Throwable e) {
            ok = false;
        }
        if (listener == null) return;
        if (ok) listener.success();
        else listener.fail(TranslateErrorCode.UN_SPECIFIC_ERROR);
    }
}
