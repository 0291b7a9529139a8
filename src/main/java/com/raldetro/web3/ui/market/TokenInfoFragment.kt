/*
 * Shows a token's market details and project links. newInstance puts the chain id, contract
 * address and token name in the arguments, and onAttach reads them back. lazyloadData asks the
 * view model to fetch token info, and initData observes the view model's tokenInfo and fills the
 * layout with the result. Each row whose value is null or empty is hidden. The latest info is kept
 * in marketTokenInfo so the link rows wired in setListener can open their URLs in a browser.
 */
package com.raldetro.web3.ui.market

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.raldetro.web3.R
import com.raldetro.web3.databinding.FragmentTokenInfoBinding
import com.raldetro.web3.ext.formatMarketValue
import com.raldetro.web3.ext.formatNumber
import com.raldetro.web3.model.MarketTokenInfo
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.utils.AppUtils

class TokenInfoFragment : BaseFragment<FragmentTokenInfoBinding>() {

    private val marketViewModel by viewModels<MarketViewModel>()

    private var chainId: String = ""
    private var contractAddress: String = ""
    private var tokenName: String = ""


    /**
     * Most recent info delivered by the tokenInfo observer; the click listeners read it, and it
     * stays null until the first delivery.
     */
    private var marketTokenInfo: MarketTokenInfo? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws if the fragment is attached without arguments or with a key missing, so
        // instances must be built through newInstance.
        chainId = arguments?.getString("chainId")!!
        contractAddress = arguments?.getString("contractAddress")!!
        tokenName = arguments?.getString("tokenName")!!
    }

    override fun initView() {
    }

    /**
     * Only starts the request for this chain and contract; the result reaches the screen through
     * the tokenInfo observer registered in initData.
     */
    override fun lazyloadData() {
        marketViewModel.getTokenInfo(chainId, contractAddress)
    }

    override fun initData() {
        // The fragment itself is the lifecycle owner, so updates are delivered only while the
        // fragment is active.
        marketViewModel.tokenInfo.observe(this, {
            marketTokenInfo = it
            binding.tvChainName.text = it.chainShortName
            // The day string is appended to the raw releaseTime, so "120" shows as "120" followed
            // by that string. A null releaseTime would render as "null" plus the suffix, but its
            // row is hidden by the check below.
            binding.tvPublishTime.text = it.releaseTime + getString(R.string.day)
            binding.tvMarketCap.text = it.marketCap.formatMarketValue()
            binding.tvDilutionMarketCap.text = it.fullyDilutedValuation.formatMarketValue()
            binding.tv24hTradeVol.text = it.transactionVolumeMarketValue24h.formatMarketValue()
            // The rank is prefixed with "#", so "5" shows as "#5".
            binding.tvCmcRank.text = "#${it.marketCapRank}"
            binding.tvTotalSupply.text = it.totalSupply.formatNumber()
            binding.tvCirculatingSupply.text = it.circulationSupply.formatNumber()
            binding.tvMaximumSupply.text = it.maxSupply.formatNumber()
            binding.tvTokenName.text = getString(R.string.about)+" $tokenName"
            binding.tvTokenDesc.text = it.description
            // When resource or the link is null, the template yields "null >", but the matching
            // row is hidden further down.
            binding.tvFacebook.text = "${it.resource?.facebook} >"
            binding.tvTelegram.text = "${it.resource?.telegram} >"
            binding.tvTwitter.text = "${it.resource?.twitter} >"
            binding.tvWebsite.text = "${it.resource?.website} >"
            binding.tvGithub.text = "${it.resource?.gitHub} >"
            binding.tvWhitePaper.text = "${it.resource?.whitePaper} >"
            // Each check hides the whole row container rather than just its value text, so an
            // empty marketCap removes rlMarketCap entirely.
            if(it.releaseTime.isNullOrEmpty()){
                binding.rlPublishTime.visibility = View.GONE
            }
            if(it.marketCap.isNullOrEmpty()){
                binding.rlMarketCap.visibility = View.GONE
            }

            if(it.fullyDilutedValuation.isNullOrEmpty()){
                binding.rlDilutionMarketCap.visibility = View.GONE
            }

            if(it.transactionVolumeMarketValue24h.isNullOrEmpty()){
                binding.rl24hTradeVol.visibility = View.GONE
            }

            if(it.marketCapRank.isNullOrEmpty()){
                binding.rlCmcRank.visibility = View.GONE
            }

            if(it.totalSupply.isNullOrEmpty()){
                binding.rlTotalSupply.visibility = View.GONE
            }

            if(it.circulationSupply.isNullOrEmpty()){
                binding.rlCirculatingSupply.visibility = View.GONE
            }

            if(it.maxSupply.isNullOrEmpty()){
                binding.rlMaximumSupply.visibility = View.GONE
            }

            // A missing description also hides the "about" heading, so the heading never appears
            // without text under it.
            if(it.description.isNullOrEmpty()){
                binding.tvTokenDesc.visibility = View.GONE
                binding.tvTokenName.visibility = View.GONE
            }

            // resource?.facebook is null when resource itself is null, so a token with no resource
            // hides all six link rows.
            if(it.resource?.facebook.isNullOrEmpty()){
                binding.llFacebook.visibility = View.GONE
            }

            if(it.resource?.telegram.isNullOrEmpty()){
                binding.llTelegram.visibility = View.GONE
            }

            if(it.resource?.twitter.isNullOrEmpty()){
                binding.llTwitter.visibility = View.GONE
            }

            if(it.resource?.website.isNullOrEmpty()){
                binding.llWebsite.visibility = View.GONE
            }

            if(it.resource?.gitHub.isNullOrEmpty()){
                binding.llGithub.visibility = View.GONE
            }

            if(it.resource?.whitePaper.isNullOrEmpty()){
                binding.llWhitePaper.visibility = View.GONE
            }


        })
    }

    override fun setListener() {
        // Each link row opens its URL from the stored info in the browser; nothing happens if that
        // info or link is null.
        binding.llWebsite.setOnClickListener {
            marketTokenInfo?.resource?.website?.let { url -> AppUtils.goWebBrowser(requireContext(), url) }
        }
        binding.llFacebook.setOnClickListener {
            marketTokenInfo?.resource?.facebook?.let { url -> AppUtils.goWebBrowser(requireContext(), url) }
        }
        binding.llTelegram.setOnClickListener {
            marketTokenInfo?.resource?.telegram?.let { url -> AppUtils.goWebBrowser(requireContext(), url) }
        }
        binding.llGithub.setOnClickListener {
            marketTokenInfo?.resource?.gitHub?.let { url -> AppUtils.goWebBrowser(requireContext(), url) }
        }
        binding.llWhitePaper.setOnClickListener {
            marketTokenInfo?.resource?.whitePaper?.let { url -> AppUtils.goWebBrowser(requireContext(), url) }
        }
        binding.llTwitter.setOnClickListener {
            marketTokenInfo?.resource?.twitter?.let { url -> AppUtils.goWebBrowser(requireContext(), url) }
        }
    }

    /**
     * The keys put into the Bundle must match the ones onAttach reads; a mismatch makes the !!
     * there throw.
     */
    companion object {
        @JvmStatic
        fun newInstance(chainId: String, contractAddress: String, tokenName: String) =
            TokenInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("chainId", chainId)
                    putString("contractAddress", contractAddress)
                    putString("tokenName", tokenName)
                }
            }
    }
}
