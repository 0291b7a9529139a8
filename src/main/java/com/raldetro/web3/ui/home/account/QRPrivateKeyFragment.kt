/*
 * Draws the exported key as a QR code and closes the export screen when the complete button is
 * tapped. The key comes from the argument that newInstance stores and onAttach reads, so it is set
 * before initData builds the image.
 */
package com.raldetro.web3.ui.home.account

import android.content.Context
import android.os.Bundle
import com.raldetro.web3.databinding.FragmentQrPrivateKeyBinding
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.utils.DensityUtils
import com.king.zxing.util.CodeUtils

class QRPrivateKeyFragment : BaseFragment<FragmentQrPrivateKeyBinding>() {

    private var privateKey: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because a default is given, getString returns "" rather than null. The !! throws only if
        // there are no arguments.
        privateKey = arguments?.getString("privateKey", "")!!
    }

    override fun initView() {
    }

    override fun initData() {
        // The QR side is 237dp converted to pixels.
        DensityUtils.dp2px(requireContext(), 237f).run {
            binding.qrcodeIv.setImageBitmap(CodeUtils.createQRCode(privateKey, this))
        }
    }

    override fun setListener() {
        // Finishing the host activity closes both tabs.
        binding.tvComplete.setOnClickListener { requireActivity().finish() }
    }

    companion object {
        @JvmStatic
        fun newInstance(privateKey: String) = QRPrivateKeyFragment().apply {
            arguments = Bundle().apply {
                putString("privateKey", privateKey)
            }
        }
    }

}
