/*
 * Holds one dictionary entry and fills it from either a JSON dictionary response (parseFromJSON)
 * or a delimited text record (parseSubTask). JSON parsing catches its errors and returns whatever
 * was filled before the failure, so callers get a partly filled entity instead of an exception.
 * getTransArray walks the nested translation arrays, and getTrans and getTranslations flatten a
 * list into one string.
 */
package g.r.a.dictionary;

import app.dict.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单词的数据 Entity。用来解析单词数据。
 */
public class WordEntity
        implements Serializable
{

    /**
     * Pairs an integer form type with its text; parseSubTask builds these from "type:text" pieces.
     */
    public static class WordForm
            implements Serializable
    {
        public int formType;
        public String formText;

        public WordForm(int formType, String formText)
        {
            super();
            this.formType = formType;
            this.formText = formText;
        }
    }

    /**
     * phonetic 音标。phoneticUK：英式音标。phoneticUS：美式音标。
     */
    public String word = null, phonetic = null,
            phoneticUK = null, phoneticUS = null, phoneticType = null;

    /**
     * 发音。
     */
    public Boolean pronoucer = true;
    /**
     * Transient, so it is dropped when the entity is serialized; only the array path of
     * parseFromJSON sets it.
     */
    public transient JSONObject json = null;
    /**
     * 翻译集合。
     */
    public ArrayList<String> translations = new ArrayList<String>();

    /**
     * 学习状态。
     */
    public int studyType;

    public static final String[] WORD_FORM = {"比较级", "名词", "第三人称单数", "现在分词", "复数", "过去式", "最高级", "过去分词"};
    public ArrayList<String> synonyms = new ArrayList<String>(1);
    /**
     * Codes chosen by parseFromJSON: "1" British only, "2A" or "2B" American only, "3A" or "3B"
     * both, "0" text-to-speech. PTYPE_US and PTYPE_UK_US are not assigned there.
     */
    public static final String PTYPE_TTS = "0";
    public static final String PTYPE_US_A = "2A";
    public static final String PTYPE_US_B = "2B";
    public static final String PTYPE_UK = "1";
    public static final String PTYPE_US = "2";
    public static final String PTYPE_UK_US_A = "3A";
    public static final String PTYPE_UK_US_B = "3B";
    public static final String PTYPE_UK_US = "3";
    public ArrayList<WordForm> wordForms = new ArrayList<WordForm>();

    /**
     * Empty only when no phonetic is set and both lists are empty; once parseFromJSON assigns
     * phonetic through optString it is non-null, so the entity no longer counts as empty.
     */
    public boolean isEmpty()
    {
        return phonetic == null && translations.size() == 0
                && synonyms.size() == 0;
    }

    public static WordEntity getEmptyEntity(String word)
    {
        WordEntity entity = new WordEntity();
        entity.word = word;
        return entity;
    }

    /**
     * Joins with one space and no trailing separator, e.g. ["n. apple", "v. pick"] gives "n. apple
     * v. pick"; a null list gives "".
     */
    public String getTranslations()
    {
        StringBuilder buf = new StringBuilder();
        if (translations != null)
        {
            for (int i = 0; i < translations.size(); i++)
            {
                String translation = translations.get(i);
                if (i == translations.size() - 1)
                {
                    buf.append(translation);
                } else
                {
                    buf.append(translation);
                    buf.append(" ");
                }
            }
        } else
        {
            return "";
        }
        return buf.toString();
    }

    public static Object getLinkedWord(String word)
    {
        String linkTemplate = "{\"@action\":\"link\",\"@href\":\"app:ds:%s\",\"#text\":\"%s\"}";


        // The word fills both the link target and the visible text.
        String linkJson = String.format(linkTemplate, word, word);


        try
        {
            return new JSONObject(linkJson);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Reached when the formatted text is not valid JSON, for example if the word contains a
        // double quote; callers therefore get either a JSONObject or this empty string.
        return "";
    }

    /**
     * Returns each line from getTransArray followed by a newline; input that does not parse gives
     * "".
     */
    public static String getTrans(String json)
    {


        StringBuffer returnVal = new StringBuffer();
        try
        {
            JSONObject obj = new JSONObject(json);
            ArrayList<String> arr = getTransArray(obj);
            for (String line : arr)
            {
                returnVal.append(line);
                returnVal.append("\n");
            }
        } catch (JSONException e)
        {
        }
        return returnVal.toString();


    }

    /**
     * Walks word[], then trs[], then tr[], then l, then i[], and builds one line per tr entry from
     * its items: non-empty strings as they are, objects by their "#text". Any missing key or wrong
     * type ends the walk but keeps the lines already added. Example: an i array of ["n. ",
     * {"#text":"apple"}] gives the line "n. apple".
     */
    public static ArrayList<String> getTransArray(JSONObject obj)
    {

        ArrayList<String> arr = new ArrayList<String>();
        try
        {
            JSONArray word = obj.getJSONArray("word");
            for (int i = 0; i < word.length(); i++)
            {
                JSONObject wordObj = word.getJSONObject(i);
                JSONArray trs = wordObj.getJSONArray("trs");
                for (int j = 0; j < trs.length(); j++)
                {
                    JSONObject trsObj = trs.getJSONObject(j);
                    JSONArray arr1 = trsObj.getJSONArray("tr");
                    for (int k = 0; k < arr1.length(); k++)
                    {

                        JSONObject arrObj = arr1.getJSONObject(k);

                        JSONObject l = arrObj.getJSONObject("l");

                        JSONArray items = l.getJSONArray("i");

                        StringBuffer buffer = new StringBuffer();
                        for (int i11 = 0; i11 < items.length(); i11++)
                        {
                            Object item = items.get(i11);
                            if (item instanceof String
                                    && !StringUtils2.isNullOrEmpty((String) item))
                            {
                                buffer.append((String) item);
                            } else if (item instanceof JSONObject)
                            {
                                buffer.append(((JSONObject) item).getString("#text"));
                            }
                        }
                        arr.add(buffer.toString());
                    }
                }
            }
        } catch (Exception e)
        {
        }
        return arr;
    }

    public static final String beginReg = "{\"tr\":[{\"l\":{\"i\":[\"";
    public static final String endReg = "\"]}}]}";

    /**
     * A first character below 0x100, as in "apple", gives "ec"; a CJK character gives "ce"; an
     * empty word throws.
     */
    public static String getType(String word)
    {
        if (word.charAt(0) < 0x100)
        {
            return "ec";
        }
        return "ce";
    }

    public static WordEntity parseFromJSON(String json, String word)
    {
        WordEntity wordEnt = new WordEntity();
        wordEnt.word = word;
        try
        {
            JSONObject obj = new JSONObject(json);
            JSONObject word1 = null;
            JSONArray wordAr = null;
            try
            {
                // If "word" is not an array, optJSONArray returns null and getJSONObject throws,
                // which sends control to the object-shaped fallback below.
                wordAr = obj.optJSONArray("word");
                word1 = wordAr.getJSONObject(0);
            } catch (Exception e)
            {
                JSONObject wordObj = null;
                wordObj = obj.optJSONObject("word");

                // Fallback: translations come from head.simple or, if that fails, from "jmsy" of
                // the first phrase of the first sense; phonetics stay null. An exception in this
                // block reaches the outer catch, leaving only the word.
                JSONObject head = wordObj.optJSONObject("head");

                ArrayList<String> simple = new ArrayList<String>();
                try
                {


                    JSONArray opt = head.optJSONArray("simple");
                    for (int i2 = 0; i2 < opt.length(); i2++)
                    {
                        simple.add(opt.getString(i2));
                    }
                } catch (Exception e3)
                {
                    JSONArray sense = wordObj.optJSONArray("sense");
                    JSONObject senseOb = sense.optJSONObject(0);
                    JSONArray phrList = senseOb.optJSONArray("phrList");
                    JSONObject phrOb = phrList.optJSONObject(0);
                    String jmsy = phrOb.optString("jmsy");
                    simple.add(jmsy);
                }
                wordEnt.translations = simple;
                return wordEnt;
            }

            // optString returns "" for absent keys, so these three fields become non-null here.
            wordEnt.phonetic = word1.optString("phone");
            wordEnt.phoneticUK = word1.optString("ukphone");
            wordEnt.phoneticUS = word1.optString("usphone");

            wordEnt.translations = WordEntity.getTransArray(obj);

            wordEnt.phoneticType = null;
            String usspeech = word1.optString("usspeech");
            String ukspeech = word1.optString("ukspeech");
            String speech = word1.optString("speech");
            // A British URL with "&type=1" plus an American URL with "&type=2" gives "3A", with
            // "&type=3" "3B", otherwise "1". Without that British marker an American URL gives
            // "2A", "2B" or "0", a lone speech URL gives "0", and with none of them phoneticType
            // stays null.
            if (!StringUtils2.isNullOrEmpty(ukspeech) && ukspeech.contains("&type=1"))
            {
                if (!StringUtils2.isNullOrEmpty(usspeech))
                {
                    if (usspeech.contains("&type=2"))
                    {
                        wordEnt.phoneticType = PTYPE_UK_US_A;
                    } else if (usspeech.contains("&type=3"))
                    {
                        wordEnt.phoneticType = PTYPE_UK_US_B;
                    } else
                    {
                        wordEnt.phoneticType = PTYPE_UK;
                    }
                } else
                {
                    wordEnt.phoneticType = PTYPE_UK;
                }

            } else if (!StringUtils2.isNullOrEmpty(usspeech))
            {
                if (usspeech.contains("&type=2"))
                {
                    wordEnt.phoneticType = PTYPE_US_A;
                } else if (usspeech.contains("&type=3"))
                {
                    wordEnt.phoneticType = PTYPE_US_B;
                } else
                {
                    wordEnt.phoneticType = PTYPE_TTS;
                }
            } else if (!StringUtils2.isNullOrEmpty(speech))
            {
                wordEnt.phoneticType = PTYPE_TTS;
            }

            wordEnt.json = obj;
        }

        catch (Exception e)
        {

        }
        return wordEnt;
    }

    public static void parseSubTask(WordEntity wordEntity, String subTask)
    {

        // When the record ends with character code 93, the text after the last code-91 character
        // is cut off and parsed as studyType before the rest is split; a non-numeric state throws.
        if (subTask.charAt(subTask.length() - 1) == 93)
        {
            int left = subTask.lastIndexOf(91);
            String state = subTask.substring(left + 1, subTask.length() - 1);
            subTask = subTask.substring(0, left);
            if (state.length() > 0)
                wordEntity.studyType = Integer.parseInt(state);
        }
        // "$#@" separates the translation part from the word-form part; the later splits match a
        // literal backslash followed by n, not a newline character.
        String[] wordInfos = subTask.split("\\$#@");
        String actInfos = null;
        if (wordInfos.length > 1)
        {
            actInfos = wordInfos[1];
        }
        if (!StringUtils2.isNullOrEmpty(actInfos))
        {
            // Each piece must be "type:text"; pieces with any other number of colons are skipped,
            // and a non-integer type throws.
            String[] acts = actInfos.split("\\\\n");
            for (String s : acts)
            {
                String[] actInfo = s.split(":");
                if (actInfo.length == 2)
                {
                    WordForm form = new WordForm(Integer.parseInt(actInfo[0]),
                            actInfo[1]);
                    wordEntity.wordForms.add(form);
                }
            }
        }

        if (wordInfos.length > 0)
        {
            String transInfo = wordInfos[0];
            String[] trans = transInfo.split("\\\\n");
            ArrayList<String> ts = new ArrayList<String>();
            // The first piece is dropped: "run\nv. move\nn. a jog" gives ["v. move", "n. a jog"].
            ts.addAll(Arrays.asList(trans).subList(1, trans.length));

            wordEntity.translations = ts;
        }
    }
}
