/*
 * Bundles an OpenCV Mat with a success flag, an int code and two integer lists, all exposed as
 * public fields.
 */
package app.event;

import java.io.Serializable;
import java.util.ArrayList;

import org.opencv.core.Mat;

//OpenCV result Mat Wrapper class
public class MatResult implements Serializable {
    public boolean isSuccess;
    public Mat mat;
    public int code;
    /**
     * Both lists start empty rather than null, so callers can add to them right after
     * construction.
     */
    public ArrayList<Integer> contour = new ArrayList<Integer>();
    public ArrayList<Integer> vertex = new ArrayList<Integer>();

    public int getCode() {
        return code;
    }

    public Mat getMat() {
        return mat;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMat(Mat mat) {
        this.mat = mat;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
