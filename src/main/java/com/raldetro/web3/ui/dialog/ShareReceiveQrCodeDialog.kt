/*
 * Shows a bottom sheet with a token's receive QR code, address, symbol, chain name and two
 * converted amounts, and lets the user save or share the sheet as an image. When receiveAmount is
 * positive, the QR encodes a query-style string holding the chain index, owner address, contract
 * address and amount. Otherwise it encodes only the owner address and hides the amount row. Both
 * download and share set type first and then request storage permission. Once permission is
 * granted, shareImageOrDownload renders llShareView to a bitmap and saves it to the gallery. On
 * the UI thread it then either toasts the result (type 0) or hands the saved uri to
 * AppUtils.goShare (type 1).
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogShareReceiveQrcodeBinding
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ext.setVisible
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.BitmapUtils
import com.raldetro.web3.utils.ChainUtils
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.core.BottomPopupView
import com.luck.picture.lib.thread.PictureThreadUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareReceiveQrCodeDialog(private val context: Context,private val fromAmount:String,private val toAmount:String,private val swithFlag:Boolean,private val token: Token, private val receiveAmount:String ) : BottomPopupView(context) {
    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var binding:DialogShareReceiveQrcodeBinding


    /**
     * Shared between the button taps and the async save. It must be set before requestPermissions
     * so the later callback takes the right branch.
     */
    private var type=0//0保存 1转发

    override fun onCreate() {
        super.onCreate()
        binding=DialogShareReceiveQrcodeBinding.bind(popupImplView)

        // swithFlag decides which line carries the token symbol. For example, fromAmount "1" and
        // toAmount "2000" show "1 <symbol>" then "2000 <currency>" when true, and "1 <currency>"
        // then "2000 <symbol>" when false.
        if (swithFlag){
            binding.tvFromAmount.text="$fromAmount ${token.symbol}"
            binding.tvToAmount.text="$toAmount ${MMKVUtils.getCurrency()}"
        }else{
            binding.tvFromAmount.text="$fromAmount ${MMKVUtils.getCurrency()}"
            binding.tvToAmount.text="$toAmount ${token.symbol}"
        }
        if (receiveAmount.isNotEmpty()&&receiveAmount.toDouble()>0){
            // For example, chainIndex 1 and amount 5 produce
            // "chainIndex=1&toAddress=<owner>&contractAddress=<contract>&amount=5".
            setQrCoode("chainIndex=${token.chainIndex}&toAddress=${token.ownerAddress}&contractAddress=${token.contractAddress}&amount=${receiveAmount}")
        }else{
            binding.llAmount.setVisible(false)
            setQrCoode(token.ownerAddress)
        }

        binding.tvAddress.text=token.ownerAddress
        binding.tvSymbol.text=token.symbol
        binding.tvChainName.text=ChainUtils.getChainName(token.chainIndex)
        // The tip's format argument is the chain name and the recharge chain type joined by one
        // space.
        binding.tvQrcodeTips.text=context.getString(R.string.payment_network_tips,ChainUtils.getChainName(token.chainIndex)+" "+ChainUtils.getRechargeChainType(token.chainIndex))

        binding.closeIv.onClick {
            dismiss()
        }
        binding.tvDownload.onClick {
            type=0
            requestPermissions()
        }
        binding.tvShare.onClick {
            type=1
            requestPermissions()
        }

    }

    private fun setQrCoode(content:String) {
        //设置二维码内容
        val qrContent=content
        //生成的二维码bitmap
        val qrCodeBitmap: Bitmap = CodeUtils.createQRCode(qrContent, DensityUtils.dp2px(context, 204F))
        //设置到ImageView控件中显示
        binding.qrcodeIv.setImageBitmap(qrCodeBitmap)
    }

    //请求存储权限
    private fun requestPermissions() {
        XXPermissions.with(context)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does nothing, with no message.
                    if (!allGranted) {
                        return
                    }
                    shareImageOrDownload()
                }

                // A denial only shows a toast. Nothing is saved or shared.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    toast(context.getString(R.string.camera_auth_failure))
                }

            })
    }

    fun shareImageOrDownload(){
        // Runs in the popup's lifecycleScope. Bitmap creation and the gallery write happen on the
        // IO dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 在IO线程中生成图片并保存到相册
                val bitmap=BitmapUtils.convertViewToBitmap(binding.llShareView)
                // The image is saved before the branch on type, so sharing also leaves a copy in
                // the gallery.
                val uri=BitmapUtils.saveBitmapToGallery(context,bitmap!!)
                // Toasts and the share call are posted back to the UI thread because this block
                // runs on an IO thread.
                PictureThreadUtils.runOnUiThread{
                    if (type==0){
                        PictureThreadUtils.runOnUiThread{
                            if (uri!=null){
                                toast(context.getString(R.string.save_picture_success))
                            }else{
                                toast(context.getString(R.string.save_picture_failure))
                            }
                        }
                    }else{
                        // On the share path, a failed save shows nothing.
                        if (uri!=null){
                            AppUtils.goShare(context,"",uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * This layout becomes popupImplView, which onCreate binds.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share_receive_qrcode
    }
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }
}
