// Stand-in for the Youdao translate SDK's TranslateParameters: source and target language of a lookup.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private final Language from;
    private final Language to;

    private TranslateParameters(Builder builder) {
        from = builder.from;
        to = builder.to;
    }

    public Language getFrom() {
        return from;
    }

    public Language getTo() {
        return to;
    }

    public String getTranslateType() {
        return from.getCode() + "-" + to.getCode();
    }

    public static class Builder {
        private Language from = Language.AUTO;
        private Language to = Language.AUTO;

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public TranslateParameters build() {
            return new TranslateParameters(this);
        }
    }
}
