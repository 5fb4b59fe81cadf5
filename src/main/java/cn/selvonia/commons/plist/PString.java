package cn.selvonia.commons.plist;

/**
 * plist中的string(以及real/date/data/true/false, 按文本保存)
 */
public class PString extends PListObject {

	private final String value;

	public PString(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
