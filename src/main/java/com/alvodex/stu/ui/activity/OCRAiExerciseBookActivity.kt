/*
 * Shows the user's exercise books in a list and, on API level 23 and up, a live camera preview
 * drawn through OpenGL; on older levels the camera container is removed and a static background
 * image is shown instead. The presenter fetches the book data, which comes back through
 * showAiExerciseBook, and an event bus message triggers a reload. Camera frames flow from the
 * camera into a SurfaceTexture built on the GL thread, whose frame callback requests a render that
 * draws the frame and a points overlay. onPause releases the camera, onResume reopens it, and the
 * preview texture is attached only once the GL surface exists.
 */
package com.alvodex.stu.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import org.apache.commons.lang3.StringUtils

import com.alvodex.stu.R
import app.adapter.AiExerciseBookAdapter as OCRExerciseBookAdapter
import app.di.component.AppComponent
import app.contract.OCRAiExerciseBookContract
import com.alvodex.stu.event.OCRSubjectiveFinishOtto
import com.alvodex.stu.model.AiExerciseBook
import com.alvodex.stu.service.OCRAiSubmitImgService
import com.alvodex.stu.ui.commons.BaseActivity
import com.alvodex.stu.utils.camera.CameraMatrix
import app.gl.shapes.FileSaver
import com.alvodex.stu.utils.camera.ICamera
import com.alvodex.stu.utils.camera.PointsMatrix
import com.alvodex.stu.utils.camera.TextureHelper
import app.util.Logger
import com.jakewharton.rxbinding.view.RxView
import com.squareup.otto.Subscribe

import cn.selvonia.commons.tools.ListU as ListUtils
import app.ui.callback.OcrAiExerciseViewFactory
import app.ui.callback.OcrCameraAction
import app.ui.callback.ThrowableCrashLogger3
import app.ui.callback.OcrBackPressAction
import app.ui.callback.ThrowableCrashLogger4
import app.ui.callback.OcrPopupShowAction
import app.ui.callback.ThrowableCrashLogger5
import app.ui.callback.OcrExerciseBookHtmlAction
import app.ui.callback.CrashReportConsumer
import app.ui.callback.OcrInfoHeaderAdapter
import app.ui.callback.OcrBookSelectListener

import kotlinx.android.synthetic.main.activity_ai_exercise_book.*

import java.util.concurrent.TimeUnit

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class OCRAiExerciseBookActivity : BaseActivity(), Camera.PreviewCallback, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, OCRAiExerciseBookContract.View {

    lateinit var mGlSurfaceView: GLSurfaceView
    /**
     * Default cap that showAiExerciseBook replaces with the value from each non-null book.
     */
    var allowPhotoCountMax: Int = 10
    var introduceUrl: String? = null
    public var userHasPaperPrivilege = false
    var mCamera: Camera? = null
    lateinit var mICamera: ICamera
    lateinit var mSurface: SurfaceTexture
    private var currentPosition: Int = 0
    lateinit var mCameraMatrix: CameraMatrix
    lateinit var mPointsMatrix: PointsMatrix
    var imageBitmap: Bitmap? =null
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Stays -1 until surfaceInit creates the GL texture; onResume checks it to tell whether the
     * preview texture can already be attached.
     */
    private var mTextureID: Int = -1
    /**
     * These are 4x4 matrices in the column-major float layout used by android.opengl.Matrix; the
     * projection is set on every surface change and the view and MVP matrices on every frame.
     */
    private val mMVPMatrix = FloatArray(16)
    private val mProjMatrix = FloatArray(16)
    private val mVMatrix = FloatArray(16)
    /**
     * Built on first use, so the factory receives this activity and the first access happens in
     * initView.
     */
    private val presenter: OCRAiExerciseBookContract.Presenter by lazy(OcrAiExerciseViewFactory(this))


    lateinit var adapter: OCRExerciseBookAdapter
    lateinit var ibRightButton: ImageButton
    lateinit var tvTitle: TextView

    override fun setView(): Int {
        return R.layout.activity_ai_exercise_book
    }

    override fun setupComponent(appComponent: AppComponent?) {
    }

    override fun getArgs(bundle: Bundle?) {
    }

    override fun initView() {
        ibRightButton = findViewById(R.id.ib_right_button) as ImageButton
        ibRightButton.visibility = View.GONE
        ibRightButton.setImageResource(R.drawable.icon_ocr_ai_tip)
        tvTitle = findViewById(R.id.tv_title) as TextView
        linearLayoutManager = LinearLayoutManager(context)
        // This horizontal manager is configured here, but the list below gets its own new default
        // vertical manager.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
        adapter = OCRExerciseBookAdapter(context)
        rv_book_list.layoutManager = LinearLayoutManager(context)
        rv_book_list.adapter = adapter
        tvTitle.text = getString(R.string.text_ai_exercise_book)
        tvTitle.visibility = View.VISIBLE

        // mGlSurfaceView and mICamera are lateinit and assigned only in this branch, so any code
        // that touches them must sit behind the same API level check.
        if (ifSdkFrom23()) {
            // 初始化Renderer
            iv_take_pic_bg.visibility = View.GONE
            mGlSurfaceView = m_cameraContainer.getmCameraView()
            mGlSurfaceView.setEGLContextClientVersion(2)
            mGlSurfaceView.setRenderer(this)
            // WHEN_DIRTY draws only on requestRender, which onFrameAvailable calls once per camera
            // frame, so no frames are drawn while the camera is idle.
            mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
            mICamera = ICamera()
        } else {
            rootview.removeView(m_cameraContainer)
            iv_take_pic_bg.visibility = View.VISIBLE

        }
        presenter.loadExerciseBook()
    }


    override fun onPause() {
        super.onPause()
        // Runs on every pause, whatever the API level.
        FileSaver.clear()
        if (ifSdkFrom23()) {
            mCamera?.stopPreview()
            mICamera.release()
            // Clearing the reference makes the next onResume open a new camera instead of
            // restarting this released one.
            mCamera = null
        }
    }

    override fun onResume() {
        super.onResume()

        if (ifSdkFrom23()) {
            // onPause releases the camera and clears mCamera. A resume reuses a held camera and
            // opens a new camera only when none is held.
            if (mCamera == null) {
                // Returns null when the camera cannot be opened, which the check below reports to
                // the user.
                mCamera = mICamera.openCamera(true, this, null)
                m_cameraContainer.setmCamera(mCamera)
                // If the GL surface has not been created yet, surfaceInit attaches the texture and
                // callback itself later.
                if (mCamera != null && mTextureID != -1) {
                    mICamera.setPreviewTexture(mSurface)
                    mICamera.setPreviewCallback(this)
                }
                if (mCamera != null) mCamera?.startPreview() else {
                    onTip("无法打开相机")
                    Logger.reportDebug("智能练习册相机打开失败1")
                }
            } else {
                // A failure when restarting the preview releases the held camera and opens a new one.
                try {
                    m_cameraContainer.setmCamera(mCamera)
                    mCamera?.startPreview()
                } catch (e: Exception) {
                    mICamera.release()
                    mCamera = mICamera.openCamera(true, this, null)
                    m_cameraContainer.setmCamera(mCamera)
                    if (mCamera != null) mCamera?.startPreview() else {
                        onTip("无法打开相机")
                        Logger.reportDebug("智能练习册相机打开失败1")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ifSdkFrom23()) {
            // m_cameraContainer comes from the synthetic view accessor; on older API levels it was
            // removed from the layout in initView.
            if (m_cameraContainer != null) {
                m_cameraContainer.release()
                mICamera.release()
            }

        }
    }

    override fun onStop() {
        super.onStop()
        if (ifSdkFrom23()) {
            if (m_cameraContainer != null) {
                m_cameraContainer.onStop()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (ifSdkFrom23()) {
            if (m_cameraContainer != null) {
                m_cameraContainer.onStart()
            }
        }

    }

    /**
     * Stops the preview, stops and releases the container, then releases the camera wrapper;
     * mCamera keeps its reference afterwards.
     */
    fun cloaseCamera() {
        if (m_cameraContainer != null) {
            if (mCamera != null) {
                mCamera?.stopPreview()
            }
            m_cameraContainer.onStop()
            m_cameraContainer.release()
            mICamera.release()
        }
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        // Runs when the camera delivers a frame and hands drawing over to the GL thread through
        // onDrawFrame.
        mGlSurfaceView.requestRender()
    }

    override fun onPreviewFrame(imgData: ByteArray?, camera: Camera?) {

    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        // Near plane 3 and far plane 7 with a view box from -1 to 1 on both axes; with the eye set
        // 3 units from the origin in onDrawFrame, the origin lies exactly on the near plane.
        Matrix.frustumM(mProjMatrix, 0, -1f, 1f, -1f, 1f, 3f, 7f)
    }


    override fun onDrawFrame(gl: GL10?) {
        // Recorded but not read later in this method.
        val start_time = System.currentTimeMillis()
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        val mtx = FloatArray(16)
        // The SurfaceTexture's transform maps texture coordinates so the camera image is oriented
        // correctly when CameraMatrix draws it.
        mSurface.getTransformMatrix(mtx)
        mCameraMatrix.draw(mtx)
        // Eye at (0,0,-3) looking at the origin with +y up, so visible depth 3 to 7 covers world z
        // from 0 to 4.
        Matrix.setLookAtM(mVMatrix, 0, 0f, 0f, -3f, 0f, 0f, 0f, 0f, 1f, 0f)
        // MVP = projection × view; there is no model matrix, so the points overlay is drawn in
        // world coordinates.
        Matrix.multiplyMM(mMVPMatrix, 0, mProjMatrix, 0, mVMatrix, 0)
        mPointsMatrix.draw(mMVPMatrix)
        // Latches the newest camera image into the texture, so it is shown on the next draw.
        mSurface.updateTexImage()
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0f, 0f, 0f, 1.0f)
        // Runs on the GL thread, because the texture has to be created while the GL context is
        // current.
        surfaceInit()
    }

    private fun surfaceInit() {

        mTextureID = TextureHelper.createTexture()
        mSurface = SurfaceTexture(mTextureID)
        mSurface.setOnFrameAvailableListener(this)
        mCameraMatrix = CameraMatrix(mTextureID)

        // The false argument is passed as given and hidden is set to false, so the points overlay
        // is drawn in every frame.
        mPointsMatrix = PointsMatrix(false)
        mPointsMatrix.hidden = false

        mICamera.setPreviewTexture(mSurface)
        mICamera.setPreviewCallback(this)
    }

    public fun startSubmitImgService() {
        val bundle = Bundle()
        // The service reads this key and value from the intent extras to choose its submit mode.
        bundle.putString("SUBMIT_TYPE_SUBMIT", "SUBMIT_OPEN_PAPER")
        var intent = Intent(this, OCRAiSubmitImgService::class.java)
        intent.putExtras(bundle)
        startService(intent)
    }

    override fun setListener() {
        // throttleFirst lets the first tap through and ignores further taps within the next 500
        // ms, so a double tap cannot take two photos or open two popups.
        RxView.clicks(iv_take_camera).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(OcrCameraAction(this), ThrowableCrashLogger3)
        RxView.clicks(findViewById(R.id.ib_back)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(OcrBackPressAction(this), ThrowableCrashLogger4)
        RxView.clicks(findViewById(R.id.btn_phone)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(OcrPopupShowAction(this), ThrowableCrashLogger5)
        RxView.clicks(ibRightButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(OcrExerciseBookHtmlAction(this), CrashReportConsumer)
        // The header is added before any book data arrives, so it appears above the list once
        // books are added.
        adapter.addHeader(OcrInfoHeaderAdapter(this))
        adapter.setOnItemClickListener(OcrBookSelectListener(this))

    }

    @Subscribe
    fun subjectiveFinishRefDataOtto(ocrSubjectiveFinishOtto: OCRSubjectiveFinishOtto) {
        // Skips the reload when the event arrives after the activity has gone, because the reload
        // would update views that are no longer there.
        if (!isActivityAlive()) return
        presenter.loadExerciseBook()

    }


    override fun showAiExerciseBook(book: AiExerciseBook?) {
        if (!isActivityAlive()) {
            return
        }
        // A null book changes nothing, so the defaults or values from earlier loads remain.
        if (book != null) {
            Logger.reportDebug("智能练习册请求成功是否有权限:" + book.userHasPaperPrivilege)
            introduceUrl = book.introduceUrl
            userHasPaperPrivilege = book.userHasPaperPrivilege
            allowPhotoCountMax = book.allowPhotoCountMax

            // Nothing here sets the tip button back to GONE, so once shown it stays visible even
            // if a later book has no URL.
            if (StringUtils.isNotEmpty(introduceUrl)) {
                ibRightButton.visibility = View.VISIBLE
            }
            // An empty or null list leaves the previous items and the info image as they were; a
            // non-empty list replaces the items entirely.
            if (!ListUtils.isEmpty(book.bookInfoList)) {
                adapter.clear()
                adapter.addAll(book.bookInfoList)
                iv_ocr_info.visibility = View.GONE
                rv_book_list.visibility = View.VISIBLE
            }

        }

    }

    fun ifSdkFrom23(): Boolean {
        return Build.VERSION.SDK_INT >= 23
    }

    /**
     * Defined alongside the level 23 check; no code in this class calls it.
     */
    fun ifSdkFrom21(): Boolean {
        return Build.VERSION.SDK_INT >= 21
    }
}
