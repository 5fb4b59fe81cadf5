/*
 * Maps the Chinese display names in languageNames, and the Language enum's own codes, to Language
 * values. Two static maps are filled once when the class loads. Both lookups return null for any
 * name or code not registered.
 */
package g.r.b.translate;

import java.util.HashMap;
import java.util.Map;
import com.youdao.sdk.app.Language;

/**
 * 翻译语言。
 */
public class Language2
{

    /**
     * Each of these nine names is a key in nameToLanguage, so an entry taken from this array
     * resolves to a Language.
     */
    public static final String[] languageNames = new String[]{ "自动", "中文", "日文",
            "英文", "韩文", "法文", "俄文", "西班牙文", "葡萄牙文" };

    /**
     * Public and mutable, so entries put here from elsewhere change what the lookups return.
     */
    public static Map<String, Language> nameToLanguage = new HashMap<String, Language>();

    public static Map<String, Language> codeToLanguage = new HashMap<String, Language>();

    static
    {
        nameToLanguage.put("自动", Language.AUTO);
        nameToLanguage.put("中文", Language.CHINESE);
        nameToLanguage.put("日文", Language.JAPANESE);
        nameToLanguage.put("英文", Language.ENGLISH);
        nameToLanguage.put("韩文", Language.KOREAN);
        nameToLanguage.put("法文", Language.FRENCH);
        nameToLanguage.put("西班牙文", Language.SPANISH);
        nameToLanguage.put("俄文", Language.RUSSIAN);
        nameToLanguage.put("葡萄牙文", Language.PORTUGUESE);

        /**
         * 添加所有语言到语言代码集合中去。
         */
        codeToLanguage.put(Language.AUTO.getCode(), Language.AUTO);
        // Keys come from getCode at class load, so the codes follow the enum rather than strings
        // written in this file.
        codeToLanguage.put(Language.CHINESE.getCode(), Language.CHINESE);
        codeToLanguage.put(Language.JAPANESE.getCode(), Language.JAPANESE);
        codeToLanguage.put(Language.ENGLISH.getCode(), Language.ENGLISH);
        codeToLanguage.put(Language.KOREAN.getCode(), Language.KOREAN);
        codeToLanguage.put(Language.FRENCH.getCode(), Language.FRENCH);
        codeToLanguage.put(Language.SPANISH.getCode(), Language.SPANISH);
        codeToLanguage.put(Language.RUSSIAN.getCode(), Language.RUSSIAN);
        codeToLanguage.put(Language.PORTUGUESE.getCode(), Language.PORTUGUESE);

    }

    public static Language getLanguageByName(String name)
    {
        return nameToLanguage.get(name);
    }

    public static Language getLanguageByCode(String code)
    {
        return codeToLanguage.get(code);
    }

}
