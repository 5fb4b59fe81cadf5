/*
 * Decoder for dictionaries stored as plain text; it returns the input unchanged.
 */
package com.youdao.sdk.chdict.other;

/**
 * 离线词典解密方式：明文，不解析
 */
public final class PlainDecryptHandler implements OfflineDictType.DecryptHandler {

    @Override
    public String decrypt(String str) {
        return str;
    }
}
