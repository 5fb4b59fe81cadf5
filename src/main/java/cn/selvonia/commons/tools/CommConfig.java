/*
 * Holds shared constants: a log tag and the names of three HTTP headers.
 */
package cn.selvonia.commons.tools;

public abstract class CommConfig {
	public final static String Tag = "EXAMPLEAPP";

	public final static class HEADER {
		public final static String LENGTH = "Content-Length";
		public final static String TYPE = "Content-Type";
		public static final String ETAG = "ETag";

	}
}
