package app.callbacks;

import android.content.Context;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

/**
 * 从assets读取的播放数据源
 */
public class AssetDataSource implements IMediaDataSource {

    private final byte[] data;

    public AssetDataSource(Context context, String path) throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            data = IOUtils.toByteArray(in);
        } finally {
            in.close();
        }
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (position >= data.length) {
            return -1;
        }
        int count = (int) Math.min(size, data.length - position);
        System.arraycopy(data, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() throws IOException {
        return data.length;
    }

    @Override
    public void close() throws IOException {
    }
}
