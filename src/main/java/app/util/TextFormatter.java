package app.util;

import android.text.Html;

import com.alvodex.stu.model.LearnVideoBean;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextFormatter {

    private static String tidy(String s) {
        return s == null ? "" : s.replace("//", " ").replaceAll("\\s+", " ").trim();
    }

    private static String noMarks(String s) {
        return s == null ? "" : s.replaceAll("<[^>]*>", "").replaceAll("\\{[^}]*\\}", "").replaceAll("[#*_]", "");
    }

    private static String noNotes(String s) {
        return s == null ? "" : s.replaceAll("\\[[^\\]]*\\]", "").replaceAll("[（(][^）)]*[）)]", "");
    }

    private static String head(String s) {
        return StringUtils.substringBefore(s, "&");
    }

    private static String tail(String s) {
        return StringUtils.substringAfter(s, "&");
    }

    public static String format(String s) { return tidy(s); }
    public static String formatText(String s) { return tidy(s); }
    public static String formatWord(String s) { return tidy(s); }
    public static String formatLine(String s) { return tidy(s); }
    public static String formatSentence(String s) { return tidy(s); }
    public static String formatScript(String s) { return tidy(s); }
    public static String formatMeaning(String s) { return tidy(s); }
    public static String formatActorName(String s) { return tidy(s); }
    public static String normalizeActorName(String s) { return tidy(s); }
    public static String toDisplayText(String s) { return tidy(s); }
    public static String toAnswerText(String s) { return tidy(s); }
    public static String toOptionText(String s) { return tidy(s); }
    public static String toPlainSentence(String s) { return tidy(s); }
    public static String normalize(String s) { return tidy(s); }
    public static String normalizeText(String s) { return tidy(s); }
    public static String normalizeSentence(String s) { return tidy(s); }
    public static String normalizeScript(String s) { return tidy(s); }
    public static String parseIndexedTexts(String s) { return tidy(s); }
    public static String trimText(String s) { return tidy(s); }
    public static String trimSentence(String s) { return tidy(s); }
    public static String cleanSentence(String s) { return tidy(s); }
    public static String extractSentence(String s) { return tidy(s); }
    public static String cleanText(String s) { return tidy(noMarks(s)); }
    public static String toPlainText(String s) { return tidy(noMarks(s)); }
    public static String extractWords(String s) { return tidy(noMarks(s)); }
    public static String splitWords(String s) { return tidy(noMarks(s)); }
    public static String stripMarkup(String s) { return noMarks(s); }
    public static String stripTags(String s) { return noMarks(s); }
    public static String stripMarks(String s) { return noMarks(s); }
    public static String filterText(String s) { return noMarks(s); }
    public static String removeAnnotations(String s) { return noNotes(s); }
    public static String stripAnnotations(String s) { return noNotes(s); }
    public static String removeNotes(String s) { return noNotes(s); }
    public static String removeListenQuestionNotes(String s) { return noNotes(s); }
    public static String toEnglish(String s) { return tidy(s == null ? null : s.replaceAll("[\\u4e00-\\u9fa5]", "")); }

    public static String formatActors(String s) {
        return s == null ? "" : s.replace("，", ",").replaceAll("\\s*,\\s*", ",").trim();
    }

    public static String normalizeActors(String s) { return formatActors(s); }

    public static String formatParagraph(String s) { return s == null ? "" : s.replace("//", "\n").trim(); }
    public static String formatPageText(String s) { return formatParagraph(s); }
    public static String formatPagedArticle(String s) { return formatParagraph(s); }
    public static String formatArticle(String s) { return formatParagraph(s); }
    public static String addLineBreaks(String s) { return s == null ? "" : s.replaceAll("([.?!])\\s+", "$1\n"); }

    public static String fromHtml(String s) { return s == null ? "" : Html.fromHtml(s).toString(); }

    public static String joinSentences(List list) {
        return list == null ? "" : tidy(StringUtils.join(list, " "));
    }

    public static String[] splitTokens(String s) { return StringUtils.split(tidy(noMarks(s)), " "); }

    public static List<List<String>> getArticleSections(LearnVideoBean bean) {
        List<List<String>> sections = new ArrayList<>();
        if (bean != null && bean.getMl_answers() != null) {
            for (String answer : bean.getMl_answers()) {
                sections.add(new ArrayList<>(Arrays.asList(StringUtils.defaultString(answer).split("(?<=[.?!])\\s+"))));
            }
        }
        return sections;
    }

    public static String formatEngineName(String s) { return head(s); }
    public static String extractEngineType(String s) { return head(s); }
    public static String parseEngine(String s) { return head(s); }
    public static String normalizeEngine(String s) { return head(s); }
    public static String formatRecordUrl(String s) { return tail(s); }
    public static String formatVoiceName(String s) { return tail(s); }
    public static String toSourceId(String s) { return tail(s); }
    public static String extractUrl(String s) { return tail(s); }
    public static String getAudioUrl(String s) { return tail(s); }
    public static String parseAudioUrl(String s) { return tail(s); }
    public static String formatPath(String s) { return tail(s); }

    public static boolean isNumeric(String s) { return StringUtils.isNumeric(s) && !s.isEmpty(); }
    public static boolean isValidIdCard(String s) { return s != null && s.matches("\\d{15}|\\d{17}[0-9Xx]"); }
    public static boolean isEmail(String s) { return s != null && s.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$"); }
    public static boolean isBlank(String s) { return StringUtils.isBlank(s); }
    public static boolean containsDigit(String s) { return s != null && s.matches(".*\\d.*"); }
    public static boolean isSentenceEnd(String s) { return s != null && s.trim().matches(".*[.?!。？！]$"); }
    public static boolean isSeparatorLine(String s) { return s != null && s.matches("[-=_*\\s]*"); }
    public static boolean isValid(String s) { return StringUtils.isNotEmpty(s) && !s.startsWith("http"); }
    public static boolean isValidContent(String s) { return isValid(s); }
    public static boolean isPlainCode(String s) { return isValid(s); }
}
