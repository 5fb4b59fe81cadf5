package cn.selvonia.commons.tools;

public class StringU {

	public static int length(String text) {
		return text == null ? 0 : text.length();
	}

	public static boolean containChinese(String text) {
		return text != null && text.matches(".*[\\u4e00-\\u9fa5].*");
	}

	public static boolean containEmoji(String text) {
		if (text == null) {
			return false;
		}
		for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
			char c = text.charAt(i);
			if ((Character.isSurrogate(c) && !Character.isIdeographic(text.codePointAt(i))) || (c >= 0x2600 && c <= 0x27bf) || (c >= 0x2b00 && c <= 0x2bff) || c == 0xfe0f) {
				return true;
			}
		}
		return false;
	}
}
