/*
 * Scans a QR code with the camera and returns its decoded text to the caller in an intent extra
 * keyed CameraScan.SCAN_RESULT, with RESULT_OK. initView puts a BaseCameraScan on previewView and
 * attaches a full-frame QRCodeAnalyzer and a beep. It then asks for the CAMERA permission, and the
 * camera starts only after the grant. The first result stops analysis and finishes the screen, and
 * onDestroy releases the scanner.
 */
package com.raldetro.web3.ui.home.transfer

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityScanBinding
import com.raldetro.web3.ext.toast
import com.raldetro.web3.ui.base.BaseActivity
import com.google.zxing.Result
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.BaseCameraScan
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.QRCodeAnalyzer

class ScanActivity : BaseActivity<ActivityScanBinding>(),
    CameraScan.OnScanResultCallback<Result> {
    private var mCameraScan: CameraScan<Result>? = null

    /**
     * 请求CAMERA权限码
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 0x00000086

    override fun initData() {

    }

    override fun initView() {
        initTitle(getString(R.string.scan))
        binding.toolbar.ivBack.setImageResource(R.mipmap.white_back_icon)
        binding.toolbar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        mCameraScan = BaseCameraScan(this, binding.previewView)
        initCameraScan()
        startCamera()
    }
    private fun initCameraScan() {
        mCameraScan?.apply {
            setAnalyzer(createAnalyzer())?.setOnScanResultCallback(this@ScanActivity)
                ?.setPlayBeep(true)
        }
    }

    private fun createAnalyzer(): Analyzer<Result> {
        val decodeConfig = DecodeConfig()
        // Decodes across the whole frame, not only a centred box, with the area ratio set to the
        // full size.
        decodeConfig.setFullAreaScan(true)
        decodeConfig.setAreaRectRatio(1.0f)
        return QRCodeAnalyzer(decodeConfig)
    }
    private fun startCamera() {
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant leaves the camera off, so the preview stays blank.
                    if (!all) {
                        return
                    }
                    mCameraScan?.startCamera()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    toast (getString(R.string.camera_auth_failure))
                    // After a permanent denial, XXPermissions opens the system permission page so
                    // the user can enable the camera there.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(this@ScanActivity, permissions)
                    }
                }
            })
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Turning analysis off first keeps later frames from calling back again while the activity
        // is finishing.
        mCameraScan?.setAnalyzeImage(false)
        val intent = Intent()
        intent.putExtra(CameraScan.SCAN_RESULT, result.result.text)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Frees the camera before the base activity tears down.
        mCameraScan?.release()
        super.onDestroy()
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    override fun setListener() {
    }
}
