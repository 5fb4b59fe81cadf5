/*
 * Describes each downloadable offline dictionary: its display name, version, download source,
 * sizes, the DecryptHandler that decodes stored values and a stats tag. It also holds runtime
 * state for the opened database. searchOfflineDict walks these constants, skips those not marked
 * available, queries db and decodes with decrypteHandler. get looks a type up by name.
 */
package com.youdao.sdk.chdict.other;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 离线词典类型
 */
public enum OfflineDictType {
    /**
     * The only constant. Its name "hh" is also the key under which its JSON is stored and later
     * read by parseWords, and its values are decoded with SHIFT_HANDLER.
     */
    hh("现代汉语大词典", // 名称
            3, // 版本
            "http://downloads.example/k12dict/offlineDict/hh/3", // 下载url
            "收录 113845 个词条", // 推荐消息
            17388803L, // 压缩包的大小
            57208832L, // 解压后的大小
            DecryptHandler.SHIFT_HANDLER, // 解密方式
            "have_xdhydcd" // 打点信息

    );

    public String name; // 名称
    public int ver; // 版本
    public String url; // 下载url
    public String recMsg; // 下载推荐消息
    public long compressedSize; // 压缩包的大小
    public long unCompressedSize; // 解压后的大小
    public DecryptHandler decrypteHandler; // 解密方式
    public String logMsg; // 打点信息
    /**
     * Starts false, and lookups skip this type until it is set to true; db must be open by then.
     */
    public boolean isAvailable = false; // 是否可用

    public File dbFile; // 字典源文件
    public SQLiteDatabase db; // 实际数据库
    /**
     * Enum constants exist once per process, so this state and db are shared by every lookup.
     */
    public boolean isOutDate = false; // 是否过期版本

    /**
     * 有关离线词典的解密方式
     */
    public interface DecryptHandler {
        // 基础类(明文)
        DecryptHandler PLAIN_HANDLER = new PlainDecryptHandler();

        // 位移法
        DecryptHandler SHIFT_HANDLER = new ShiftDecryptHandler();

        /**
         * 解密
         *
         * @param str 需要解密的字符串
         * @return 解码好的字符串
         */
        String decrypt(String str);
    }

    OfflineDictType(String name,
                    int ver,
                    String url,
                    String recMsg,
                    long compressedSize,
                    long unCompressedSize,
                    DecryptHandler handler,
                    String logMsg) {
        this.name = name;
        this.ver = ver;
        this.url = url;
        this.recMsg = recMsg;
        this.compressedSize = compressedSize;
        this.unCompressedSize = unCompressedSize;
        this.decrypteHandler = handler;
        this.logMsg = logMsg;

    }

    /**
     * Unlike valueOf, this returns null for an unknown name, and also for a null name, because
     * that NullPointerException is caught too.
     */
    public static OfflineDictType get(String name) {

        try {
            return OfflineDictType.valueOf(name);
        } catch (Exception ex) {
            return null;
        }

    }

}
