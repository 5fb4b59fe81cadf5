// Stand-in for OpenCV's Mat: a small in-memory matrix (rows x cols x channels) with no native object.
package org.opencv.core;

public class Mat {
    public final long nativeObj = 0L;
    private int rows;
    private int cols;
    private int channels = 1;
    private double[] data = new double[0];

    public Mat() {
    }

    public Mat(int rows, int cols, int channels) {
        create(rows, cols, channels);
    }

    public void create(int rows, int cols, int channels) {
        this.rows = rows;
        this.cols = cols;
        this.channels = channels;
        this.data = new double[rows * cols * channels];
    }

    public int rows() {
        return rows;
    }

    public int cols() {
        return cols;
    }

    public int channels() {
        return channels;
    }

    public boolean empty() {
        return data.length == 0;
    }

    public double[] get(int row, int col) {
        double[] value = new double[channels];
        System.arraycopy(data, (row * cols + col) * channels, value, 0, channels);
        return value;
    }

    public void release() {
        create(0, 0, channels);
    }

    public int put(int row, int col, double... value) {
        int n = Math.min(value.length, channels);
        System.arraycopy(value, 0, data, (row * cols + col) * channels, n);
        return n;
    }
}
