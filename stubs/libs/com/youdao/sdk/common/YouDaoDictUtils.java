// Stand-in for the Youdao translate SDK's dictionary helpers: dict links, the Youdao Dict app, unzip.
package com.youdao.sdk.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.youdao.sdk.app.Language;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class YouDaoDictUtils {
    private static final String DICT_PACKAGE = "com.youdao.dict";
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    public static String buildDictUrl(String query, String le, String from, String to) {
        String url = "http://m.youdao.com/dict?le=" + le + "&q=" + encode(query);
        if (from != null && to != null) url += "&from=" + from + "&to=" + to;
        return url;
    }

    public static boolean openDict(Context context, String query) {
        if (isDictAppSupported(context)) {
            return open(context, "yddict://m.youdao.com/dict?q=" + encode(query));
        }
        return open(context, buildDictUrl(query, Language.ENGLISH.getVoiceCode(), null, null));
    }

    public static void openInDictApp(Context context, String query, String le, Language from, Language to) {
        open(context, "yddict://m.youdao.com/dict?le=" + le + "&q=" + encode(query) + "&from=" + from.getCode() + "&to=" + to.getCode());
    }

    public static void openInBrowser(Context context, String query, String keyfrom, String from, String to, String le) {
        open(context, buildDictUrl(query, le, from, to));
    }

    public static boolean isDictAppSupported(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(DICT_PACKAGE) != null;
    }

    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    public static void unzip(String zipPath, String outDir) throws IOException {
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
        }
    }

    private static boolean open(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (IOException e) {
            return text;
        }
    }
}
