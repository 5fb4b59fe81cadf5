package app.util.image;

import java.util.List;

import org.opencv.core.Mat;

/**
 * Mat 与列表之间的转换
 */
public class MatUtils {

    /**
     * Appends every element of the mat, row by row and channel by channel, to the list.
     */
    public static void matToList(Mat mat, List<Integer> list) {
        for (int row = 0; row < mat.rows(); row++) {
            for (int col = 0; col < mat.cols(); col++) {
                double[] values = mat.get(row, col);
                if (values == null) continue;
                for (double value : values) {
                    list.add((int) value);
                }
            }
        }
    }
}
