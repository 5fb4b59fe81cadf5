/*
 * Parses the bundled student layout plist on a worker thread into a PlistConfig that holds a
 * default cover path, catalog entries keyed by integer id, and layout menus keyed by the first
 * digit of each layout's Readme. loadLayoutConfig wraps the caller's callback so that whatever
 * LoadTask produces is posted to the main looper. LoadTask reads the stream, walks the root
 * dictionary's CatalogInfoMap and Common.LayoutList sections, and fills its own SparseArrays
 * before handing them to the config. A fresh LoadTask is built for each call, so separate loads
 * never share maps.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.plist.PArray;
import cn.selvonia.commons.plist.PDict;
import cn.selvonia.commons.plist.PList;
import cn.selvonia.commons.plist.PListObject;
import cn.selvonia.commons.plist.PListXMLHandler;
import cn.selvonia.commons.plist.PListXMLParser;

import com.alvodex.stu.model.CatalogInfo;
import com.alvodex.stu.model.LayoutConfigDetail;
import com.alvodex.stu.model.LayoutConfigMenu;
import com.alvodex.stu.model.PlistConfig;

import app.audio.PlistCallback;
import app.log.CrashReporter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 配置文件读取器
 */
public class LayoutConfigLoader {

    /**
     * Builds a PlistConfig from the bundled catalog/layout_student.plist and hands it to the
     * callback. The callback gets null when nothing could be parsed. The file is read on a new
     * thread and the callback runs on the main thread.
     */
    public static void loadLayoutConfig(PlistCallback callback) {
        // Created on the calling thread but bound to the main looper, so posts from the worker
        // land on the UI thread whoever calls.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // LoadTask only sees this wrapper, so both its null result and its full config go through
        // the post.
        LoadTask task = new LoadTask(config -> mainHandler.post(() -> callback.onPlistLoaded(config)));
        new Thread(task).start();
    }

    /**
     * Holds the state of a single parse; the maps are filled in run and then passed by reference
     * into config.
     */
    static class LoadTask implements Runnable {

        public PlistCallback callback;
        public SparseArray<LayoutConfigMenu> menuMap = new SparseArray<>();
        public SparseArray<CatalogInfo> catalogInfoMap = new SparseArray<>();
        public PlistConfig config = new PlistConfig();
        public String defaultCoverPath;

        public LoadTask(PlistCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            PListXMLParser xmlParser = new PListXMLParser();
            xmlParser.setHandler(new PListXMLHandler());
            // Declared outside the try so the finally block can close it even when opening or
            // parsing throws; closeQuietly accepts null.
            InputStream inputStream = null;
            try {
                inputStream = AppCache.openStaticResourceStream("catalog/layout_student.plist");
                xmlParser.parse(inputStream);
            } catch (Exception e) {
                // Parse failures are only reported, not rethrown; execution falls through to
                // whatever the handler collected.
                CrashReporter.reportException(e);
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
            // A null plist here is the only case that yields a null config.
            PList plist = ((PListXMLHandler) xmlParser.getHandler()).getPlist();
            if (plist == null) {
                callback.onPlistLoaded(null);
                return;
            }
            PDict root = (PDict) plist.getRootElement();
            defaultCoverPath = root.getConfiguration("DefaultCoverPath").getValue();
            config.setDefaultCoverPath(defaultCoverPath);

            PDict catalogInfoMapElement = (PDict) root.getConfigurationObject("CatalogInfoMap");
            Set set = catalogInfoMapElement.getConfigMap().entrySet();
            for (Iterator it = set.iterator(); it.hasNext(); ) {
                Map.Entry entry = (Map.Entry) it.next();
                PDict catalogInfoElement = (PDict) entry.getValue();
                CatalogInfo catalogInfo = new CatalogInfo();
                String name = catalogInfoElement.getConfiguration("CatalogName").getValue();
                String cover = catalogInfoElement.getConfiguration("DefaultCover").getValue();
                String summary = catalogInfoElement.getConfiguration("Summary").getValue();
                catalogInfo.setCatalogName(name);
                catalogInfo.setCatalogCover(cover);
                catalogInfo.setSummary(summary);
                // The string key is parsed to an int, e.g. key "3" stores the info at index 3; a
                // non-numeric key throws NumberFormatException on the worker thread, and a
                // repeated id overwrites the earlier entry.
                catalogInfoMap.put(Integer.parseInt((String) entry.getKey()), catalogInfo);
            }
            config.setCatalogInfoMap(catalogInfoMap);

            PDict commonElement = (PDict) root.getConfigurationObject("Common");
            PArray layoutList = (PArray) commonElement.getConfigurationObject("LayoutList");
            for (PListObject layoutObject : layoutList) {
                PDict currentdict = (PDict) layoutObject;
                // Only the first character of Readme becomes the layout size, so sizes are single
                // digits: a Readme starting with "6" gives 6, and one starting with a non-digit
                // throws NumberFormatException.
                int layoutSize = Integer.valueOf(StringUtils.substring(currentdict.getConfiguration("Readme").getValue(), 0, 1));
                int totalWidth = currentdict.getConfigurationInteger("TotalWidth").getValue();
                int totalHeight = currentdict.getConfigurationInteger("TotalHeight").getValue();
                LayoutConfigMenu layoutConfigMenu = new LayoutConfigMenu();
                layoutConfigMenu.setSize(layoutSize);
                layoutConfigMenu.setTotalHeight(totalHeight);
                layoutConfigMenu.setTotalWidth(totalWidth);
                // Tiles are keyed by CatalogName, so two tiles naming the same catalog keep only
                // the last one.
                Map<String, LayoutConfigDetail> detailList = new HashMap<>();
                // 读取细节子元素
                PArray TileList = (PArray) currentdict.getConfigurationArray("TileList");
                for (Object object : TileList) {
                    LayoutConfigDetail menuDetail = new LayoutConfigDetail();
                    PDict detail = (PDict) object;
                    String CatalogName = detail.getConfiguration("CatalogName").getValue();
                    int x = detail.getConfigurationInteger("x").getValue();
                    int y = detail.getConfigurationInteger("y").getValue();
                    int width = detail.getConfigurationInteger("width").getValue();
                    int height = detail.getConfigurationInteger("height").getValue();
                    menuDetail.setCatalogName(CatalogName);
                    menuDetail.setHeight(height);
                    menuDetail.setWidth(width);
                    menuDetail.setX(x);
                    menuDetail.setY(y);
                    detailList.put(CatalogName, menuDetail);
                }
                layoutConfigMenu.setDetailList(detailList);
                // Two layouts whose Readme starts with the same digit keep only the later one.
                menuMap.put(layoutSize, layoutConfigMenu);
            }
            config.setMenuMap(menuMap);
            // Reached only after every section parsed; passes the filled config to the wrapper
            // from loadLayoutConfig.
            callback.onPlistLoaded(config);
        }
    }
}
