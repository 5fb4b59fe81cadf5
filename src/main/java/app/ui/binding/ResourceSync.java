/*
 * Writes downloaded resource streams into the resource cache folder and refuses any name whose
 * canonical path escapes it. It also checks cached files against the md5 list in res.json.
 * saveResponse validates a download wrapper and passes its filename and byte stream to saveStream.
 * findStaleFiles compares each listed file's md5 and collects the mismatches, skipping a few path
 * prefixes.
 */
package app.ui.binding;

import cn.selvonia.commons.converter.DownResponseBody;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.MD5;

import com.google.gson.stream.JsonReader;

import app.util.FilePaths;
import app.util.FileUtil;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * <p/>
 * <p> description :资源同步
 */
public class ResourceSync {
    /**
     * 保存数据流
     */
    public static void saveStream(String fileName, InputStream is) throws IOException {
        String cachedPath = FilePaths.getCacheResPath(fileName);
        // The containment check runs before any file is created, so a name like "../x" is rejected
        // without touching disk.
        if (!isInsideCacheRes(cachedPath)) {
            throw new IOException("FileName resolves outside of cache folder: " + fileName);
        }
        FileUtil.ifNotExistCreateFile(cachedPath);
        FileUtil.writeStreamToFile(cachedPath, is);
    }

    /**
     * 判断路径是否位于资源缓存目录内
     */
    private static boolean isInsideCacheRes(String path) throws IOException {
        String base = new File(FilePaths.getCacheResPath("")).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // Appending the separator keeps a sibling folder that shares the prefix from passing: with
        // base /c/res, /c/res2/a fails while /c/res/a passes, and the base folder itself also
        // fails.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * 保存返回结果中的文件
     */
    public static void saveResponse(DownResponseBody responseBody) throws IOException {
        if (responseBody == null) {
            throw new IOException("DownResponseBody can not be null ");
        }
        ResponseBody body = responseBody.getResponseBody();
        if (body == null) {
            throw new IOException("responseBody can not be null ");
        }
        if (StringUtils.isEmpty(responseBody.getFileName())) {
            throw new IOException("FileName can not be null ");
        }
        saveStream(responseBody.getFileName(), body.byteStream());
    }

    /**
     * 以这些前缀开头的文件路径不比较md5
     */
    public static boolean isSkippedPath(String path) {
        // "cover" has no slash, so it also matches names such as "covers/a.png"; a null path
        // matches nothing.
        if (StringUtils.startsWithAny(path, "tag/", "knowledge/", "cover")) {
            return true;
        }
        return false;
    }

    /**
     * 根据res.json找出md5不一致的文件,出错时返回null
     */
    public static List<String> findStaleFiles() {
        List<String> fileNames = new ArrayList<>();
        FileReader reader = null;
        JsonReader jsonReader = null;
        try {
            File res = new File(FilePaths.getCacheResPath("res.json"));
            reader = new FileReader(res);
            jsonReader = new JsonReader(reader);
            jsonReader.beginObject();
            // Only the "files" key is read; any other top-level value is skipped whole.
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (StringUtils.equals(name, "files")) {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        // Each entry is positional: the first value is the relative path and the
                        // second is its expected md5.
                        jsonReader.beginObject();
                        jsonReader.nextName();
                        String filePath = jsonReader.nextString();
                        jsonReader.nextName();
                        String md5 = jsonReader.nextString();
                        if (!isSkippedPath(filePath) && !MD5.checkFileMd5(FilePaths.getCacheResPath(filePath), md5, null)) {
                            fileNames.add(filePath);
                        }
                        jsonReader.endObject();
                    }
                    jsonReader.endArray();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Null signals that res.json could not be read or parsed, as distinct from an empty
            // list, which means every checked file matched.
            fileNames = null;
        } finally {
            IOUtils.closeQuietly(jsonReader);
            IOUtils.closeQuietly(reader);
        }
        return fileNames;
    }
}
