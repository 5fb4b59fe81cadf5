/*
 * Decodes values by lowering each character's code by one, so "|" becomes "{". It returns null
 * when it cannot decode, as with a null input.
 */
package com.youdao.sdk.chdict.other;

/**
 * 离线词典解密方式：位移法
 *
 */
public final class ShiftDecryptHandler implements OfflineDictType.DecryptHandler {

    @Override
    public String decrypt(String str) {
        try {
            char[] chars = str.toCharArray();
            char[] result = new char[chars.length];

            for (int i = 0; i < chars.length; i++) {
                // A char with code 0 wraps to 0xFFFF, because the cast keeps only the low 16 bits.
                result[i] = (char) (chars[i] - 1);
            }

            return new String(result);
        } catch (Exception ex) {
            return null;
        }
    }


}
