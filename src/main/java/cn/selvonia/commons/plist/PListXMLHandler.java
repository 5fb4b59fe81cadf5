package cn.selvonia.commons.plist;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 把plist XML的SAX事件组装成PList
 */
public class PListXMLHandler extends DefaultHandler {

	private final Deque<PListObject> containers = new ArrayDeque<>();

	private final StringBuilder text = new StringBuilder();

	private String key;

	private PList plist;

	public PList getPlist() {
		return plist;
	}

	@Override
	public InputSource resolveEntity(String publicId, String systemId) {
		// 不加载外部DTD
		return new InputSource(new StringReader(""));
	}

	@Override
	public void startDocument() {
		containers.clear();
		key = null;
		plist = null;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		text.setLength(0);
		String name = localName == null || localName.isEmpty() ? qName : localName;
		if ("dict".equals(name) || "array".equals(name)) {
			PListObject container = "dict".equals(name) ? new PDict() : new PArray();
			add(container);
			containers.push(container);
		} else if ("true".equals(name) || "false".equals(name)) {
			add(new PString(name));
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = localName == null || localName.isEmpty() ? qName : localName;
		String value = text.toString().trim();
		text.setLength(0);
		if ("key".equals(name)) {
			key = value;
		} else if ("dict".equals(name) || "array".equals(name)) {
			containers.pop();
			key = null;
		} else if ("integer".equals(name)) {
			add(new PInteger(Integer.parseInt(value)));
		} else if ("string".equals(name) || "real".equals(name) || "date".equals(name) || "data".equals(name)) {
			add(new PString(value));
		}
	}

	private void add(PListObject object) {
		if (containers.isEmpty()) {
			plist = new PList(object);
		} else if (containers.peek() instanceof PDict) {
			((PDict) containers.peek()).putConfig(key, object);
			key = null;
		} else {
			((PArray) containers.peek()).add(object);
		}
	}
}
