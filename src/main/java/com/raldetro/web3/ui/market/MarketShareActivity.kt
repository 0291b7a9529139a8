/*
 * Shows a share preview for a market token: it reads a Market from the intent extras, fills in its
 * name, chain and icon, and draws a QR code. The Share and Download buttons set type and then ask
 * for storage write permission. Once every permission is granted, shareImageOrDownload captures
 * the scroll view on the IO dispatcher and saves it to the gallery. It then either shows a result
 * toast (type 0) or opens a share with the saved uri (type 1). Event-bus messages carrying a share
 * bitmap update the preview image.
 */
package com.raldetro.web3.ui.market

import android.graphics.Bitmap
import android.os.Message
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityMarketShareBinding
import com.raldetro.web3.ext.loadImg
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.Market
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.BitmapUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.EventBusUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketShareActivity : BaseActivity<ActivityMarketShareBinding>() {
    private var market: Market? = null
    /**
     * Chooses what happens after saving: 0 shows a download toast, 1 opens a share. The click
     * listeners set it before the permission request, and shareImageOrDownload reads it later.
     */
    var type = 0

    override fun initView() {
        initTitle(getString(R.string.share_preview));
        binding.toolbar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ImmersionBar.with(this, false).apply {
            transparentBar();
            statusBarDarkFont(false);
            init();
        };
        binding.toolbar.ivBack.setImageResource(R.mipmap.white_back_icon);
        binding.toolbar.rlTitle.setBackgroundResource(com.luck.picture.lib.R.color.ps_color_transparent);
    }


    override fun initData() {

        // The size is converted from 54 dp to pixels, so the QR code keeps the same physical size
        // on every screen density.
        val qrBitmap = CodeUtils.createQRCode( "https://www.app.example/", DensityUtils.dp2px(this, 54f));
        binding.qrCode.setImageBitmap(qrBitmap)
        val bundle = intent.extras;
        // market stays null if the extras or "data" are missing, and the safe calls below then set
        // the views to null text.
        market = bundle?.getParcelable("data");
        binding.tvName.text = market?.currencyShortName;
        binding.tvChainName.text = market?.chainName;
        binding.symbolLogo.loadTokenIcon(market?.icon);


    }

    override fun setListener() {
        binding.tvShare.setOnClickListener {
            type = 1;
            requestPermissions()
        }
        binding.tvDownload.setOnClickListener {
            type = 0;
            requestPermissions()
        }

    }

    private fun requestPermissions() {
        XXPermissions.with(this)
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant stops here, with no save and no message.
                    if (!allGranted) {
                        return;
                    }
                    shareImageOrDownload()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    toast(getString(R.string.camera_auth_failure))

                }
            });
    }


    fun shareImageOrDownload() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 执行耗时操作
                val bitK = BitmapUtils.captureScrollView(binding.nestedScrollView)
                // Capture and save both run off the main thread. The image is saved before the
                // branch, so sharing also writes a gallery copy.
                val uri = BitmapUtils.saveBitmapToGallery(this@MarketShareActivity, bitK!!)

                // Toasts and starting a share need the main thread, hence the hop back.
                runOnUiThread {
                    // 更新UI或处理结果
                    if (type == 0) {
                        runOnUiThread {
                            if (uri != null) {
                                toast(getString(R.string.download_local_success))
                            } else {
                                toast(getString(R.string.download_local_failure))

                            }
                        }
                    } else {

                        // A null uri means saving failed. Sharing is then skipped silently, unlike
                        // downloading, which shows a failure toast.
                        if (uri != null) {
                            AppUtils.goShare(this@MarketShareActivity, "", uri)
                        }

                    }
                }
            }
        }
    }

    override fun getMessage(msg: Message) {
        super.getMessage(msg)
        if (EventBusUtils.isShareBitmap(msg)) {
            // A message whose obj is null returns without changing the preview.
            val bitK = msg.obj as Bitmap? ?: return
            binding.shareIv.loadImg(bitK, 8f)
        }
    }

    /**
     * Returning true subscribes this activity to the event bus, so getMessage receives messages.
     */
    override fun getRigisterEventBus() = true

}
