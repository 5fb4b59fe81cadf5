package cn.selvonia.commons.plist;

/**
 * plist中的integer
 */
public class PInteger extends PListObject {

	private final int value;

	public PInteger(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
