/*
 * Runs a native detector over a Bitmap and reports the outcome to a ListenerView. identifyImg
 * converts the bitmap to an OpenCV Mat and hands its pointer, plus three empty Mats, to the
 * external detect function. On code 0 it copies the contour and vertex Mats into a MatResult. Any
 * other code is passed on as a failed MatResult carrying that code. The companion object loads the
 * native libraries when the class is initialized, and detect needs them before it can run.
 */
package com.alvodex.ai.image.pbd4android

import android.graphics.Bitmap
import android.util.Log

import app.ui.contract.ListenerView
import app.util.EventTracker
import app.util.image.MatUtils
import app.event.MatResult

import java.util.ArrayList

import org.opencv.android.Utils
import org.opencv.core.Mat

/**
 * <p>
 * describe：调用本地库识别图片，结果通过监听回调
 */
public class Pbd {

    /**
     * Each argument is the nativeObj address of a Mat owned by the caller; the native side writes
     * its outputs into the last three.
     */
    public external fun detect(srcImgPtr: Long, dstImgPtr: Long, contourPtr: Long, vertexPtr: Long): Int

    // 返回本地检测的结果码，0 为成功
    public fun identifyImg(bitmap: Bitmap?, listener: ListenerView?): Int {

        // With no bitmap, detect is skipped and onListenerEvent fires instead of onListenerChange,
        // and 0 is still returned.
        if (bitmap == null) {
            Log.d("ocr", "bitmap为null")
            if (listener != null) {
                listener.onListenerEvent()
            }
            return 0
        }


        var tmp = Mat()
        Utils.bitmapToMat(bitmap, tmp)

        var origVct: Mat
        var srcImg: Mat
        var resultImg: Mat

        origVct = Mat()
        srcImg = Mat()
        resultImg = Mat()

        // The Mats are passed in the order origVct, srcImg, resultImg, so srcImg fills the contour
        // slot and resultImg the vertex slot.
        val retCode = detect(tmp.nativeObj, origVct.nativeObj, srcImg.nativeObj, resultImg.nativeObj)
        EventTracker.reportDebug("拍照识别结果： "+retCode)

        val matResult = MatResult()
        when {
            retCode == 0 -> {
                MatUtils.matToList(srcImg, matResult.contour)
                MatUtils.matToList(resultImg, matResult.vertex)
                matResult.isSuccess = true
                Log.d("ocr", "识别成功")
                if (listener != null) {
                    listener.onListenerChange(matResult)
                }
            }
            // Code 3 is handled exactly like the else branch.
            retCode == 3 -> {
                Log.d("ocr", "识别失败$retCode")
                matResult.isSuccess = false
                matResult.code = retCode
                if (listener != null) {
                    listener.onListenerChange(matResult)
                }
            }
            else -> {
                Log.d("ocr", "识别失败$retCode")
                matResult.isSuccess = false
                matResult.code = retCode
                if (listener != null) {
                    listener.onListenerChange(matResult)
                }
            }
        }
        // The Mats are released only after the listener has returned, so their native memory is
        // freed on every non-null call.
        tmp.release()
        origVct.release()
        srcImg.release()
        resultImg.release()
        return retCode
    }

    companion object {

        /**
         * The libraries load in this order before any detect call.
         */
        init {
            System.loadLibrary("opencv_java3")
            System.loadLibrary("opencv_java") // opencv
            System.loadLibrary("native-lib")
        }
    }

}
