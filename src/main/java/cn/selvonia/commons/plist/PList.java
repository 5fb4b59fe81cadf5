package cn.selvonia.commons.plist;

/**
 * 解析后的plist文档
 */
public class PList {

	private final PListObject rootElement;

	public PList(PListObject rootElement) {
		this.rootElement = rootElement;
	}

	public PListObject getRootElement() {
		return rootElement;
	}
}
