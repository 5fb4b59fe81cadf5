/*
 * Shows a live camera preview drawn through OpenGL, captures one preview frame when the take
 * button is pressed, and lets the user cancel or confirm the shot while a horizontal strip lists
 * the items to photograph. Camera frames go into a SurfaceTexture bound to an external texture
 * created on the GL thread. Each new frame triggers a render, and onDrawFrame draws the camera
 * texture plus a points overlay. The preview callback handles capture: a click sets taked, and the
 * next non-null frame clears it and becomes the shown bitmap. The camera is opened in onResume and
 * released in onPause, and showAnim flies the captured image toward the next strip entry before
 * resetting for the next shot.
 */
package com.alvodex.stu.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.Toast

import cn.selvonia.commons.tools.DensityU

import com.alvodex.stu.R
import app.adapter.OcrCameraPreAdapter as OCRPreviewAdapter
import app.di.component.AppComponent
import com.alvodex.stu.event.SubmitOCRImageRealNetOtto
import com.alvodex.stu.model.OCRHistory
import com.alvodex.stu.model.OcrCameraPreItem
import com.alvodex.stu.service.OCRSubmitImgService
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.utils.camera.CameraMatrix
import app.gl.shapes.FileSaver
import app.ui.callback.OcrSaveAction
import com.alvodex.stu.utils.camera.ICamera
import com.alvodex.stu.utils.camera.PointsMatrix
import com.alvodex.stu.utils.camera.TextureIdGenerator
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe

import kotlinx.android.synthetic.main.aty_ocr_camera_next.*

import java.util.concurrent.TimeUnit

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Acts as its own preview callback, GL renderer and frame listener, so camera data, drawing and
 * redraw requests all come back into this one object.
 */
class OCRCameraNextActivity : BaseActivity(), Camera.PreviewCallback, GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {

    lateinit var mGlSurfaceView : GLSurfaceView
    var mCamera: Camera? = null
    lateinit var mICamera: ICamera
    lateinit var mSurface: SurfaceTexture
    lateinit var mCameraMatrix: CameraMatrix
    /**
     * Stays -1 until surfaceInit runs on the GL thread; onResume reads it to know whether mSurface
     * has been initialized yet.
     */
    private var mTextureID = -1
    lateinit var mPointsMatrix: PointsMatrix
    /**
     * The projection is set in onSurfaceChanged and the view matrix in onDrawFrame, and mMVPMatrix
     * is their product for the points overlay.
     */
    private val mMVPMatrix = FloatArray(16)
    private val mProjMatrix = FloatArray(16)
    private val mVMatrix = FloatArray(16)
    private val roi_ratio = 0.8f
    /**
     * Ensures the looping scan animation is started only once, on the first preview frame accepted
     * after an item was selected.
     */
    private var inited = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    var ocrHistory: OCRHistory? = null
    private var animationSet = AnimatorSet()
    /**
     * Tag of the next strip view to animate toward; it advances on every showAnim call, even when
     * no view carries that tag.
     */
    private var currentPosition = 0
    lateinit var adapter: OCRPreviewAdapter

    //初始化图片需要的属性
    var imageBitmap: Bitmap? = null
    /**
     * Set by the take button and cleared either when the next preview frame is captured or by
     * resetCameraController.
     */
    var taked = false
    /**
     * Index of the item being photographed; while it stays empty, onPreviewFrame ignores every
     * frame, so no capture or scan animation happens.
     */
    var recordIndex = ""

    override fun setView() = R.layout.aty_ocr_camera_next

    override fun setupComponent(appComponent: AppComponent?) {
    }

    private fun redirectActivity() {
        val bundle = Bundle()
        // The history received in getArgs is forwarded unchanged to the submit screen.
        bundle.putSerializable("ocr_list_history", ocrHistory)
        startActivity(OCRSubmitImageActivity::class.java, bundle, true)
    }

    /**
     * 重置相机状态与拍照相关的控件状态
     */
    fun resetCameraController() {
        iv_ocr_camera_take.visibility = View.VISIBLE
        iv_ocr_camera_anim.visibility = View.VISIBLE
        iv_ocr_camera_cancel.visibility = View.GONE
        iv_ocr_camera_confirm.visibility = View.GONE
        iv_ocr_camera_preview.visibility = View.GONE
        // Dropping the bitmap and flag means the next press captures a fresh frame.
        imageBitmap = null
        taked = false
    }

    override fun getArgs(bundle: Bundle?) {
        bundle?.let {
            ocrHistory = it.getSerializable("ocr_list_history") as OCRHistory
        }
    }

    override fun setListener() {
        //拍照
        RxView.clicks(iv_ocr_camera_take).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({
            try {
                // Focus errors are swallowed. Because no focus callback is passed, taked is set at
                // once, so the next frame may be captured before focusing finishes.
                autoFocus()
            } catch (e: RuntimeException) {
            }
            taked = true
        }, { })
        //返回
        RxView.clicks(iv_ocr_camera_back).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({ onBackPressed() }, { })

        //拍照页面取消
        RxView.clicks(iv_ocr_camera_cancel).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({ resetCameraController() }, { })

        //拍照页面确认
        RxView.clicks(iv_ocr_camera_confirm).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(OcrSaveAction<Void>(this), { })

    }

    override fun initView() {
        mGlSurfaceView = mCameraContainer.getmCameraView()
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapter = OCRPreviewAdapter(this)
        rvOcrCameraPre.layoutManager = linearLayoutManager
        rvOcrCameraPre.adapter = adapter
        // The ES 2 context version must be set before setRenderer. WHEN_DIRTY mode means frames
        // are drawn only when onFrameAvailable requests a render.
        mGlSurfaceView.setEGLContextClientVersion(2)
        mGlSurfaceView.setRenderer(this)
        mGlSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        mICamera = ICamera()
        val list = intent.getSerializableExtra("ocr_camera_item") as List<OcrCameraPreItem>
        // The current item is the first one with status 0; otherwise the first with status 1 is
        // promoted to 0. For statuses [2,1,1], the second item becomes 0 and its index is
        // recorded. If neither status exists, recordIndex stays empty.
        val cameraCurrent = list.find { it.status == 0 }
        if(cameraCurrent == null){
            list.find { it.status == 1 }?.let {
                it.status = 0
                recordIndex = it.index
            }
        } else {
            recordIndex = cameraCurrent.index
        }
        adapter.addAll(list)

        if(intent.getBooleanExtra("ocr_is_not_first_take_pic", false)) {
            val toast = Toast.makeText(context, getString(R.string.text_take_pic_tip), Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * Runs from onSurfaceCreated on the GL thread, because the texture must exist in the GL
     * context before the SurfaceTexture wraps it and the camera is pointed at it.
     */
    private fun surfaceInit() {
        mTextureID = TextureIdGenerator.createTextureId()
        mSurface = SurfaceTexture(mTextureID)
        mSurface.setOnFrameAvailableListener(this)
        mCameraMatrix = CameraMatrix(mTextureID)
        mPointsMatrix = PointsMatrix(false)

        mPointsMatrix.hidden = false

        //设置相机数据到当前的GLSurfaceView的surface里去，交给openGL去渲染。
        mICamera.setPreviewTexture(mSurface)
        //开启【相机回调】
        mICamera.setPreviewCallback(this)
    }


    /**
     * Leaves without the confirmation dialog that onBackPressed shows.
     */
    fun callSuperOnBackPressed() = super.onBackPressed()

    override fun onBackPressed() {
        // Only the confirm button stops the upload service and leaves; cancel just closes the
        // dialog.
        showTwoButtonDialog("重要提示", "作业还未拍完，确认离开吗?", "取消", "确认", { _ ->
        }, { _ ->
            stopSubmitImgService()
            super.onBackPressed()
        })
    }



    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the infinite scan animation stops it from running on after the views are
        // gone.
        animationSet.cancel()
        mCameraContainer.release()
        mICamera.closeCamera()
    }

    override fun onDrawFrame(gl: GL10?) {
        val start = System.currentTimeMillis()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val mtx = FloatArray(16)
        // The transform is read before updateTexImage at the end, so each draw shows the frame
        // latched during the previous onDrawFrame call.
        mSurface.getTransformMatrix(mtx)
        mCameraMatrix.draw(mtx)
        // The eye sits at z = -3 looking at the origin, which is exactly the near-plane distance
        // of 3 set in onSurfaceChanged.
        Matrix.setLookAtM(
                mVMatrix, 0,
                0.0f, 0.0f, -3.0f,
                0f, 0f, 0f,
                0f, 1.0f, 0.0f
        )
        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0)
        mPointsMatrix.draw(mMVPMatrix)

        mSurface.updateTexImage()
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        mGlSurfaceView.requestRender() //直接GLSurfaceView请求，GLSurfaceView就会回调onDrawFrame
        //如果mGlSurfaceView设置为RenderMode.RENDERMODE_CONTINUOUSLY，渲染就不用Request了，GLSurfaceView 会不断回调 onDrawFrame
    }

    override fun onPause() {
        super.onPause()
        FileSaver.stop()
        // Nulling mCamera after closing makes onResume open a new camera instead of reusing the
        // released one.
        mCamera?.stopPreview()
        mICamera.closeCamera()
        mCamera = null
    }

    public fun stopSubmitImgService(){
        stopService(Intent(this,OCRSubmitImgService::class.java))
    }

    override fun onPreviewFrame(imgData: ByteArray?, camera: Camera?) {
        if(recordIndex == ""){
            return
        }
        // The scan line travels the height of fl_ocr_camera_round and back every 4 s; for top 100
        // and bottom 700 it moves 0 → 600 → 0 forever.
        if (!inited) {
            inited = true
            val location = IntArray(2)
            fl_ocr_camera_round.getLocationInWindow(location)
            val offsetY: Int = fl_ocr_camera_round.top
            val heightY: Int = fl_ocr_camera_round.bottom
            val animator = ObjectAnimator.ofFloat(iv_ocr_camera_anim, "translationY", 0F, (heightY - offsetY).toFloat(), 0F)
            animator.duration = 4000L
            animator.repeatCount = ValueAnimator.INFINITE
            animationSet.play(animator)
            animationSet.start()
        }
        if (taked) {
            // A null frame leaves taked set, so capture waits for the next frame with data. The
            // same bitmap feeds both the static preview and the view that showAnim later animates.
            imgData?.let {
                taked = false
                iv_ocr_camera_take.visibility = View.GONE
                iv_ocr_camera_anim.visibility = View.GONE
                iv_ocr_camera_cancel.visibility = View.VISIBLE
                iv_ocr_camera_confirm.visibility = View.VISIBLE
                imageBitmap = mICamera.toBitmap(imgData, false)
                iv_ocr_camera_preview.setImageBitmap(imageBitmap)
                iv_ocr_camera_preview.visibility = View.VISIBLE
                iv_ocr_camera_preview_anim.setImageBitmap(imageBitmap)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        FileSaver.start(this)
        // onPause releases the camera, so a resume opens it again. A failed open leaves mCamera
        // null so the next resume retries.
        if (mCamera == null) {
            mCamera = mICamera.openCamera(true, this, null)
            mCameraContainer.setmCamera(mCamera)
            // Rebinding is needed only when the GL surface already exists; otherwise surfaceInit
            // binds the texture once onSurfaceCreated runs.
            if (mCamera != null && mTextureID != -1) {
                mICamera.setPreviewTexture(mSurface)
                mICamera.setPreviewCallback(this)
            }
            if (mCamera != null) {
                mCamera!!.startPreview()
            } else {
                onTip("打不开照相机")
            }
        } else {
            mCameraContainer.setmCamera(mCamera)
            mCamera!!.startPreview()
        }
    }

    override fun onStart() {
        super.onStart()
        mCameraContainer?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mCameraContainer?.onStop()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // Visible x and y span [-1, 1] at the near plane 3, and depth is clipped at 7.
        Matrix.frustumM(mProjMatrix, 0, -1f, 1f, -1f, 1f, 3F, 7F)
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        surfaceInit()
    }

    @Subscribe
    fun realNetOtto(otto: SubmitOCRImageRealNetOtto?){
        showConfirmTitleDialog("提示", "看来您的网络不太好，请检查网络或退出重试", "知道了", { _ -> })
    }

    fun showAnim(isLastOne: Boolean) {
        val target = rvOcrCameraPre.findViewWithTag<View?>(currentPosition++)
        target?.let {
            val outLocation = IntArray(2)
            target.getLocationOnScreen(outLocation)
            iv_ocr_camera_preview_anim.visibility = View.VISIBLE
            val posX = outLocation[0].toFloat()
            val posY = outLocation[1].toFloat() - DensityU.dip2px(activity, 20f)
            val width = target.width.toFloat()
            val height = target.height.toFloat()
            // This equals posX - (right - width) / 2. For right 1080, target width 200 and posX
            // 300, x is 300 - 440 = -140.
            val x = -((iv_ocr_camera_preview_anim.right - width) / 2 - posX)
            // Moves the view's vertical centre line onto the target's, with the target's screen y
            // raised by 20 dp.
            val y = -((iv_ocr_camera_preview_anim.top + iv_ocr_camera_preview_anim.height / 2 - height / 2) - posY)
            // Shrinks the overlay to the target's size; a 200 px target under a 1000 px wide view
            // gives scaleX 0.2.
            val scaleX = width / iv_ocr_camera_preview_anim.width
            val scaleY = height / iv_ocr_camera_preview_anim.height


            val scaleYAnim = ObjectAnimator.ofFloat(iv_ocr_camera_preview_anim, "scaleY", 1f, scaleY)
            scaleYAnim.duration = 450
            scaleYAnim.start()

            val scaleXAnim = ObjectAnimator.ofFloat(iv_ocr_camera_preview_anim, "scaleX", 1f, scaleX)
            scaleXAnim.duration = 500
            scaleXAnim.start()

            val translateYAnim = ObjectAnimator.ofFloat(iv_ocr_camera_preview_anim, "translationY", 0f, y)
            translateYAnim.duration = 500
            translateYAnim.start()

            val translateXAnim = ObjectAnimator.ofFloat(iv_ocr_camera_preview_anim, "translationX", 0f, x)
            translateXAnim.duration = 500
            translateXAnim.start()
            // The 450 ms Y-scale finishes first, and its end cancels the three 500 ms animators
            // before they reach their end values, then continues with onNext.
            scaleYAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    scaleXAnim.cancel()
                    translateYAnim.cancel()
                    translateXAnim.cancel()
                    onNext(isLastOne)
                }
            })
        } ?: let {
            // With no view tagged for this position, the flight is skipped and the flow continues
            // at once.
            onNext(isLastOne)
        }
    }

    fun onNext(isLastOne: Boolean) {
        iv_ocr_camera_preview_anim.visibility = View.INVISIBLE
        // Redraws the strip, clears the captured shot and, after the last item, opens the submit
        // screen.
        adapter.notifyDataSetChanged()
        resetCameraController()
        if(isLastOne) {
            redirectActivity()
        }
    }

    private fun autoFocus(callback: Camera.AutoFocusCallback? = null) {
        mCamera?.run {
            cancelAutoFocus()
            // Camera.getParameters returns a copy, so the changed focus mode only applies once it
            // is assigned back. Setting it can throw a RuntimeException, which the take-button
            // handler catches.
            val parameters = this.parameters
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            this.parameters = parameters
            this.autoFocus(callback)
        }
    }
}
