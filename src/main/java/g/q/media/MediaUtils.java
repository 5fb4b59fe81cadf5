package g.q.media;

/**
 * 媒体相关的工具类。
 */
public final class MediaUtils
{

}
