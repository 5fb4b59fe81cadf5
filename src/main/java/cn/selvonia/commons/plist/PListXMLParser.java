package cn.selvonia.commons.plist;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * 用SAX解析plist XML, 结果由PListXMLHandler.getPlist()取得
 */
public class PListXMLParser {

	private DefaultHandler handler;

	public void setHandler(DefaultHandler handler) {
		this.handler = handler;
	}

	public DefaultHandler getHandler() {
		return handler;
	}

	public void parse(InputStream inputStream) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.newSAXParser().parse(new InputSource(inputStream), handler);
	}
}
