/*
 * Static helpers that turn raw audio into AMR output through the platform AmrInputStream, and that
 * halve the sample count of 16-bit PCM by dropping every other sample. The file-based methods
 * report the outcome to a listener, while encodeStreamToAmr only prints its errors.
 */
package app.net;

import android.media.AmrInputStream;

import app.log.CrashReporter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 音频处理工具类：反采样、编码为amr
 */
public class AudioFiles {

    public interface AmrConvertListener {
        void onError(String error);
        void onFinish();
    }
    public interface ResampleListener {
        void onError(String error);
        void onFinish();
    }
    // 将文件编码为amr格式
    public static void encodeFileToAmr(String rawPath, String finalPath, final AmrConvertListener listener) {
        try (FileInputStream inputStream = new FileInputStream(rawPath);
             AmrInputStream amrInputStream = new AmrInputStream(inputStream);
             FileOutputStream outputStream = new FileOutputStream(finalPath)) {
            byte[] buffer = new byte[4096];
            // The six bytes "#!AMR\n" form the AMR file header, which must come before the encoded
            // frames.
            outputStream.write('#');
            outputStream.write('!');
            outputStream.write('A');
            outputStream.write('M');
            outputStream.write('R');
            outputStream.write('\n');
            int n;
            // Copying stops when read returns 0 or -1, so a read of zero bytes also ends the
            // output.
            while (0 < (n = amrInputStream.read(buffer))) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.close();
            amrInputStream.close();
            // onFinish runs inside the try, so an exception thrown from it is reported and is
            // followed by onError.
            listener.onFinish();
        } catch (Exception e) {
            CrashReporter.reportException(e);
            listener.onError("文件错误");
        }
    }

    public static void encodeStreamToAmr(InputStream in, String finalPath) {
        try (AmrInputStream amrInputStream = new AmrInputStream(in);
             FileOutputStream outputStream = new FileOutputStream(finalPath)) {
            byte[] buffer = new byte[4096];
            outputStream.write('#');
            outputStream.write('!');
            outputStream.write('A');
            outputStream.write('M');
            outputStream.write('R');
            outputStream.write('\n');
            int n;
            while (0 < (n = amrInputStream.read(buffer))) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.close();
            amrInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 通过丢弃奇数采样点反采样
    public static void downsampleFile(String rawPath, String downSamplePath, final ResampleListener listener) {
        // Each read takes two bytes, which is one 16-bit sample.
        byte b[] = new byte[2];
        try (FileInputStream fis = new FileInputStream(rawPath);
             FileOutputStream fos = new FileOutputStream(downSamplePath)) {
            int downSampleCounter = 1; // 丢弃奇数采样点(1开始第一个采样点就数据丢弃掉)
            while (fis.read(b) != -1) {
                // XOR with 1 flips the counter on each sample: it is 0 on the first and 1 on the
                // second. Samples s0 s1 s2 s3 therefore yield s1 s3, so a 16000 Hz input becomes
                // 8000 Hz.
                downSampleCounter = downSampleCounter ^ 1;
                if (downSampleCounter == 1) {
                    fos.write(b);
                }
            }
            fis.close();
            fos.close();
            listener.onFinish();
        } catch (IOException e) {
            CrashReporter.reportException(e);
            listener.onError("文件错误");
        }
    }

}
