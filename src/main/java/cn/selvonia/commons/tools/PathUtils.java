package cn.selvonia.commons.tools;

import android.content.Context;

import java.io.File;

public class PathUtils {

	private static final PathUtils instance = new PathUtils();

	public static PathUtils getInstance() {
		return instance;
	}

	/**
	 * root为空时以应用的外部文件目录(不可用时为内部files目录)为根, 返回并创建其下的child目录
	 */
	public File generatePath(String root, String child, Context context) {
		File base;
		if (root == null || root.isEmpty()) {
			base = EnvironmentU.isExitsSdcard() ? context.getExternalFilesDir(null) : null;
			if (base == null) {
				base = context.getFilesDir();
			}
		} else {
			base = new File(root);
		}
		File dir = new File(base, child);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
