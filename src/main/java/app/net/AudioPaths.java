/*
 * Holds the recording format constants and the cache file paths that the audio code uses. Each
 * path getter joins a directory from StoragePaths or FilePaths with a fixed or derived name. When
 * isSdcardAvailable reports no card, the getter returns "" instead, so callers must treat "" as
 * "no storage" rather than as a file. The remaining helpers read the default raw PCM file into
 * memory and report a file's size.
 */
package app.net;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.EnvironmentU;

import app.util.FilePaths;
import app.util.Md5Util;
import app.util.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 音频缓存文件路径查询
 */
public class AudioPaths {

    /**
     * Together these describe 16 kHz, 16-bit mono PCM: one second takes 16000 × 2 × 1 = 32000
     * bytes.
     */
    public static final int SAMPLE_RATE = 16000; // 16k
    public static final int BIT_DEPTH = 16; // 16bit
    public static final int BYTES_PER_SAMPLE = BIT_DEPTH / 8; // 每个采样点的字节个数
    public static final int MONO_CHANNELS = 1; // 1单声道，2立体声

    public static final String RAW_PCM_FILE_NAME = "RawAudio.pcm";                // 录制原始音频
    public static final String RAW_PCM_8K_FILE_NAME = "RawAudio_8khz.pcm";        // 录制原始音频
    public static final String RAW_MP3_FILE_NAME = "RawAudio.mp3";                // 录制原始音频
    public static final String IAT_TEST_FILE_NAME = "iattest.wav";
    public static final String FINAL_AMR_FILE_NAME = "FinalAudio.amr";             // 录制最终音频
    public static final String MP3_EXT = ".mp3";                                   // 音频文件命名格式
    public static final String WAV_EXT = ".wav";  // 音频文件命名格式
    public static final String TEMP_EXT = ".temp";
    public static final String EVALUATION_MP3_FILE_NAME = "evalutation.mp3";
    public static final String UPLOAD_WAV_FILE_NAME = "upload.wav";

    /**
     * 最终amr音频路径
     */
    public static String getFinalAmrPath() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getBlurDir()
                + File.separator + FINAL_AMR_FILE_NAME : "";
    }

    /**
     * 原始音频mp3路径
     */
    public static String getRawMp3Path() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getAudioDir()
                + File.separator + RAW_MP3_FILE_NAME : "";
    }

    /**
     * 原始评测音频文件所在路径
     */
    public static String getEvaluationMp3Path() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getBlurDir()
                + File.separator + EVALUATION_MP3_FILE_NAME : "";
    }

    /**
     * 原始音频mp3默认路径
     */
    public static String getRawMp3DefaultPath() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getBlurDir()
                + File.separator + RAW_MP3_FILE_NAME : "";
    }

    /**
     * 获取录制原始音频路径
     */
    public static String getRawPcmPath() {
        return getRawPcmPathOr("");
    }

    /**
     * 获取录制原始音频路径
     */
    public static String getRawPcm8kPath() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getBlurDir()
                + File.separator + RAW_PCM_8K_FILE_NAME : "";
    }

    /**
     * Returns or when it is non-empty and the card is available. Returns the default RawAudio.pcm
     * path under getBlurDir when or is null or empty. Returns "" whenever the card is unavailable,
     * even if or was given.
     */
    public static String getRawPcmPathOr(String or) {
        String result = or;
        if (isSdcardAvailable()) {
            if (StringUtils.isEmpty(result)) {
                result = StoragePaths.getInstance().getBlurDir()
                        + File.separator + RAW_PCM_FILE_NAME;
            }
        } else {
            result = "";
        }
        return result;
    }

    /**
     * 测试用wav音频路径
     */
    public static String getIatTestWavPath() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getBlurDir()
                + File.separator + IAT_TEST_FILE_NAME : "";
    }

    /**
     * sd卡是否可用
     */
    public static boolean isSdcardAvailable() {
        return EnvironmentU.isExitsSdcard();
    }

    /**
     * 读取音频文件
     */
    public static byte[] readRawPcmBytes() {
        // Reads the default raw PCM file in a single read sized by available(). Returns null if
        // the file cannot be opened or read, which includes the case where getRawPcmPath returns
        // "" because no card is present.
        FileInputStream in = null;
        byte[] buffer = null;
        try {
            in = new FileInputStream(getRawPcmPath());
            buffer = new byte[in.available()];
            in.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            buffer = null;
        } finally {
            IOUtils.closeQuietly(in);
        }
        return buffer;
    }

    /**
     * 获取临时录制后wav语音文件路径
     */
    public static String getWavPath(String uuid) {
        return isSdcardAvailable() ? FilePaths.getOssRecorderDir() + File.separator + uuid + WAV_EXT : "";
    }

    /**
     * Unlike getNamedMp3Path, the file name is Md5Util.md5Upper of fileName rather than fileName
     * itself, so equal names map to the same file.
     */
    public static String getMp3PathByName(String fileName) {
        return isSdcardAvailable() ? StoragePaths.getInstance().getAudioDir()
                + File.separator + Md5Util.md5Upper(fileName) + MP3_EXT : "";
    }

    /**
     * 根据音频url获取存储mp3文件路径
     *
     * @param audioUrl 音频url
     */
    public static String getNamedMp3Path(String audioUrl) {
        // audioUrl is used as the file name exactly as given, so any path separators in it become
        // subdirectories.
        return isSdcardAvailable() ? StoragePaths.getInstance().getQuestionAudioDir()
                + File.separator + audioUrl + MP3_EXT : "";
    }

    /**
     * 获取指定路径的文件大小，文件不存在时返回-1
     */
    public static long getFileSize(String path) {
        // The value -1 tells a missing path apart from an existing empty file, whose size is 0.
        long size = -1;
        File file = new File(path);
        if (file.exists()) {
            size = file.length();
        }
        return size;
    }

    /**
     * 获取缓存图片存放路径
     */
    public static String getCachedPathByName(String url) {
        // The cache file gets no extension; only the hashed url names it.
        return isSdcardAvailable() ? StoragePaths.getInstance().getQuestionImgDir()
                + File.separator + Md5Util.md5Upper(url) : "";
    }


    /**
     * 获取临时录制文件的路径
     */
    public static String getTempPathOf(String uuid) {
        // Shares its directory and uuid with getWavPath and differs only by the extension: uuid
        // abc gives abc.temp here and abc.wav there.
        return isSdcardAvailable() ? FilePaths.getOssRecorderDir() + File.separator + uuid + TEMP_EXT : "";
    }

    public static String getUploadWavPath() {
        return isSdcardAvailable() ? StoragePaths.getInstance().getBlurDir()
                + File.separator + UPLOAD_WAV_FILE_NAME : "";
    }
}
