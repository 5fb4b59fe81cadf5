package cn.selvonia.commons.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 英文分词并用Porter算法取词干
 */
public class StemmerU {

	private static final Pattern WORD = Pattern.compile("[A-Za-z0-9]+(?:['\u2019][A-Za-z]+)*");

	/**
	 * 把一段英文拆成单词, 返回每个单词的词干(小写)
	 */
	public static List<String> stemWord(String text) {
		List<String> words = new ArrayList<>();
		if (text == null) {
			return words;
		}
		Matcher m = WORD.matcher(text);
		while (m.find()) {
			words.add(stem(m.group().toLowerCase(Locale.US)));
		}
		return words;
	}

	public static String stem(String word) {
		if (word.length() <= 2 || !word.matches("[a-z]+")) {
			return word;
		}
		return new Porter(word).run();
	}

	private static class Porter {
		private final StringBuilder b;
		private int k;
		private int j;

		Porter(String w) {
			b = new StringBuilder(w);
			k = w.length() - 1;
		}

		private boolean cons(int i) {
			char c = b.charAt(i);
			if (c == 'a' || c == 'e' || c == 'i' || c == 'o' || c == 'u') return false;
			return c != 'y' || i == 0 || !cons(i - 1);
		}

		/** 词干b[0..j]中辅音-元音序列的个数 */
		private int m() {
			int n = 0, i = 0;
			while (true) {
				if (i > j) return n;
				if (!cons(i)) break;
				i++;
			}
			i++;
			while (true) {
				while (true) {
					if (i > j) return n;
					if (cons(i)) break;
					i++;
				}
				i++;
				n++;
				while (true) {
					if (i > j) return n;
					if (!cons(i)) break;
					i++;
				}
				i++;
			}
		}

		private boolean vowelInStem() {
			for (int i = 0; i <= j; i++) if (!cons(i)) return true;
			return false;
		}

		private boolean doublec(int i) {
			return i >= 1 && b.charAt(i) == b.charAt(i - 1) && cons(i);
		}

		private boolean cvc(int i) {
			if (i < 2 || !cons(i) || cons(i - 1) || !cons(i - 2)) return false;
			char c = b.charAt(i);
			return c != 'w' && c != 'x' && c != 'y';
		}

		private boolean ends(String s) {
			int l = s.length(), o = k - l + 1;
			if (o < 0 || !b.substring(o, k + 1).equals(s)) return false;
			j = k - l;
			return true;
		}

		private void setto(String s) {
			b.replace(j + 1, k + 1, s);
			k = j + s.length();
		}

		private void r(String s) {
			if (m() > 0) setto(s);
		}

		private void step1ab() {
			if (b.charAt(k) == 's') {
				if (ends("sses")) k -= 2;
				else if (ends("ies")) setto("i");
				else if (b.charAt(k - 1) != 's') k--;
			}
			if (ends("eed")) {
				if (m() > 0) k--;
			} else if ((ends("ed") || ends("ing")) && vowelInStem()) {
				k = j;
				if (ends("at")) setto("ate");
				else if (ends("bl")) setto("ble");
				else if (ends("iz")) setto("ize");
				else if (doublec(k)) {
					char c = b.charAt(k);
					if (c != 'l' && c != 's' && c != 'z') k--;
				} else if (m() == 1 && cvc(k)) setto("e");
			}
		}

		private void step1c() {
			if (ends("y") && vowelInStem()) b.setCharAt(k, 'i');
		}

		private static final String[][] STEP2 = {{"ational", "ate"}, {"tional", "tion"}, {"enci", "ence"}, {"anci", "ance"},
				{"izer", "ize"}, {"bli", "ble"}, {"alli", "al"}, {"entli", "ent"}, {"eli", "e"}, {"ousli", "ous"},
				{"ization", "ize"}, {"ation", "ate"}, {"ator", "ate"}, {"alism", "al"}, {"iveness", "ive"},
				{"fulness", "ful"}, {"ousness", "ous"}, {"aliti", "al"}, {"iviti", "ive"}, {"biliti", "ble"}, {"logi", "log"}};

		private static final String[][] STEP3 = {{"icate", "ic"}, {"ative", ""}, {"alize", "al"}, {"iciti", "ic"},
				{"ical", "ic"}, {"ful", ""}, {"ness", ""}};

		private static final String[] STEP4 = {"al", "ance", "ence", "er", "ic", "able", "ible", "ant", "ement", "ment",
				"ent", "ion", "ou", "ism", "ate", "iti", "ous", "ive", "ize"};

		private void replaceFirst(String[][] rules) {
			for (String[] rule : rules) {
				if (ends(rule[0])) {
					r(rule[1]);
					return;
				}
			}
		}

		private void step4() {
			for (String s : STEP4) {
				if (ends(s)) {
					if (s.equals("ion") && (j < 0 || (b.charAt(j) != 's' && b.charAt(j) != 't'))) return;
					if (m() > 1) k = j;
					return;
				}
			}
		}

		private void step5() {
			j = k;
			if (b.charAt(k) == 'e') {
				int a = m();
				if (a > 1 || (a == 1 && !cvc(k - 1))) k--;
			}
			if (b.charAt(k) == 'l' && doublec(k) && m() > 1) k--;
		}

		String run() {
			step1ab();
			if (k > 0) {
				step1c();
				replaceFirst(STEP2);
				replaceFirst(STEP3);
				step4();
				step5();
			}
			return b.substring(0, k + 1);
		}
	}
}
