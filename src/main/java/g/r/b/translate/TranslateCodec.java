/*
 * Prepares a secret for a translation request: it encrypts it with DesCipher under the key from
 * TranslateSdk and Base64-encodes the bytes without line wraps, falling back to plain Base64 on
 * failure.
 */
package g.r.b.translate;

import android.util.Base64;

import app.tracking.DesCipher;

import com.youdao.sdk.ydtranslate.TranslateSdk;

/**
 * 进行翻译加密的类。
 */
public class TranslateCodec
{

    public static String encodeBase64Reversed(byte[] data)
    {
        return new StringBuffer(Base64.encodeToString(data, Base64.NO_WRAP)).reverse().toString();
    }

    public static String encodeBase64(byte[] data)
    {
        String str = Base64.encodeToString(data, Base64.NO_WRAP);
        return new StringBuffer(str).toString();
    }

    public static String getSignKey()
    {
        return new TranslateSdk().signKey();
    }

    /**
     * Returns {payload, flag}: flag "0" for the encrypted form, "1" when any step throws and the
     * payload is only Base64 of the secret's bytes in the default charset.
     */
    public static String[] encrypt(final String secret)
    {
        String h = "0";
        String str = "";
        try
        {
            String key = getSignKey();
            h = "0";
            str = encodeBase64(DesCipher.encrypt(key, secret));
        } catch (Exception e)
        {
            h = "1";
            str = encodeBase64(secret.getBytes());
        }
        return new String[]{ str, h };
    }

}
