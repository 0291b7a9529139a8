/*
 * Shows the exported key as selectable text and copies it through AppUtils when tapped. The key
 * comes from the argument that newInstance stores and onAttach reads, so it is set before initView
 * fills the text view.
 */
package com.raldetro.web3.ui.home.account

import android.content.Context
import android.os.Bundle
import com.raldetro.web3.databinding.FragmentTextPrivateKeyBinding
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.utils.AppUtils

class TextPrivateKeyFragment : BaseFragment<FragmentTextPrivateKeyBinding>() {

    private var privateKey: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because a default is given, getString returns "" rather than null. The !! throws only if
        // there are no arguments.
        privateKey = arguments?.getString("privateKey", "")!!
    }

    override fun initView() {
        binding.tvData.text = privateKey
    }

    override fun initData() {
    }

    override fun setListener() {
        binding.tvCopy.setOnClickListener {
            // Copies the same string that is displayed, which may be Base58 for chain 501.
            AppUtils.copyText(requireContext(), privateKey)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(privateKey: String) = TextPrivateKeyFragment().apply {
            arguments = Bundle().apply {
                putString("privateKey", privateKey)
            }
        }
    }

}
