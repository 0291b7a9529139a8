/*
 * Binds the views of the fragment_exchange layout to typed, non-null fields, so callers reach the
 * exchange screen's buttons, inputs, logos and labels without repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods or pass an already-inflated view to
 * bind, and both paths end in bind. Bind looks up each required id in a fixed order and passes
 * every result to the private constructor. If any id is absent, bind throws instead of returning a
 * partly filled object, so every public field of a returned instance refers to a real view. The
 * nested includedList view is wrapped in its own binding type before it is stored.
 */
package com.raldetro.web3.databinding;

import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;

/**
 * Instances never change: every field is final and set once by the private constructor. The static
 * factories below are the only way to get an instance.
 */
public final class FragmentExchangeBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's top-level view. Bind casts the view it receives to LinearLayout, so the layout
     * root must be of that type.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton bntConfirm;
    @androidx.annotation.NonNull
    public final android.widget.ImageView channelLogo;
    @androidx.annotation.NonNull
    public final android.widget.EditText etReceiveNum;
    @androidx.annotation.NonNull
    public final android.widget.EditText etSwapNum;
    @androidx.annotation.NonNull
    public final android.widget.ImageView fromChainLogo;
    @androidx.annotation.NonNull
    public final android.widget.ImageView fromTokenLogo;
    /**
     * Holds a binding object rather than a raw view. The included layout's own children are
     * reached through that binding's fields.
     */
    @androidx.annotation.NonNull
    public final com.raldetro.web3.databinding.IncludeListLayoutBinding includedList;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llChannel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llFromView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llReceiveAddress;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectFromSymbol;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSelectToSymbol;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSlippage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llSwapInfo;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llToView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView moreIv;
    /**
     * The two radio buttons are bound apart from their group, rgExchange, so callers can read the
     * group's selection or each button on its own.
     */
    @androidx.annotation.NonNull
    public final android.widget.RadioButton rbFastExchange;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton rbLimitOrder;
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup rgExchange;
    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView swithIv;
    @androidx.annotation.NonNull
    public final android.widget.ImageView toChainLogo;
    @androidx.annotation.NonNull
    public final android.widget.ImageView toTokenLogo;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAllExchange;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvChannelName;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFromAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFromSymbol;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvFromSymbolBalance;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvHandlingFees;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvMax;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvMinSwapNumber;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvRate;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvReceiveAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvSlippage;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvToAddress;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvToSymbol;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvToSymbolBalance;
    /**
     * Only stores references and checks nothing, because bind has already rejected every null
     * lookup before calling it. Many parameters share a type, so the argument order in bind's
     * return statement must match this list exactly; a swap would still compile.
     */
    private FragmentExchangeBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton bntConfirm,
            @androidx.annotation.NonNull android.widget.ImageView channelLogo,
            @androidx.annotation.NonNull android.widget.EditText etReceiveNum,
            @androidx.annotation.NonNull android.widget.EditText etSwapNum,
            @androidx.annotation.NonNull android.widget.ImageView fromChainLogo,
            @androidx.annotation.NonNull android.widget.ImageView fromTokenLogo,
            @androidx.annotation.NonNull com.raldetro.web3.databinding.IncludeListLayoutBinding includedList,
            @androidx.annotation.NonNull android.widget.LinearLayout llChannel,
            @androidx.annotation.NonNull android.widget.LinearLayout llFromView,
            @androidx.annotation.NonNull android.widget.LinearLayout llReceiveAddress,
            @androidx.annotation.NonNull android.widget.LinearLayout llSelectFromSymbol,
            @androidx.annotation.NonNull android.widget.LinearLayout llSelectToSymbol,
            @androidx.annotation.NonNull android.widget.LinearLayout llSlippage,
            @androidx.annotation.NonNull android.widget.LinearLayout llSwapInfo,
            @androidx.annotation.NonNull android.widget.LinearLayout llToView,
            @androidx.annotation.NonNull android.widget.ImageView moreIv,
            @androidx.annotation.NonNull android.widget.RadioButton rbFastExchange,
            @androidx.annotation.NonNull android.widget.RadioButton rbLimitOrder,
            @androidx.annotation.NonNull android.widget.RadioGroup rgExchange,
            @androidx.annotation.NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout,
            @androidx.annotation.NonNull android.widget.ImageView swithIv,
            @androidx.annotation.NonNull android.widget.ImageView toChainLogo,
            @androidx.annotation.NonNull android.widget.ImageView toTokenLogo,
            @androidx.annotation.NonNull android.widget.TextView tvAllExchange,
            @androidx.annotation.NonNull android.widget.TextView tvChannelName,
            @androidx.annotation.NonNull android.widget.TextView tvFromAddress,
            @androidx.annotation.NonNull android.widget.TextView tvFromSymbol,
            @androidx.annotation.NonNull android.widget.TextView tvFromSymbolBalance,
            @androidx.annotation.NonNull android.widget.TextView tvHandlingFees,
            @androidx.annotation.NonNull android.widget.TextView tvMax,
            @androidx.annotation.NonNull android.widget.TextView tvMinSwapNumber,
            @androidx.annotation.NonNull android.widget.TextView tvRate,
            @androidx.annotation.NonNull android.widget.TextView tvReceiveAddress,
            @androidx.annotation.NonNull android.widget.TextView tvSlippage,
            @androidx.annotation.NonNull android.widget.TextView tvToAddress,
            @androidx.annotation.NonNull android.widget.TextView tvToSymbol,
            @androidx.annotation.NonNull android.widget.TextView tvToSymbolBalance) {
        this.rootView = rootView;
        this.bntConfirm = bntConfirm;
        this.channelLogo = channelLogo;
        this.etReceiveNum = etReceiveNum;
        this.etSwapNum = etSwapNum;
        this.fromChainLogo = fromChainLogo;
        this.fromTokenLogo = fromTokenLogo;
        this.includedList = includedList;
        this.llChannel = llChannel;
        this.llFromView = llFromView;
        this.llReceiveAddress = llReceiveAddress;
        this.llSelectFromSymbol = llSelectFromSymbol;
        this.llSelectToSymbol = llSelectToSymbol;
        this.llSlippage = llSlippage;
        this.llSwapInfo = llSwapInfo;
        this.llToView = llToView;
        this.moreIv = moreIv;
        this.rbFastExchange = rbFastExchange;
        this.rbLimitOrder = rbLimitOrder;
        this.rgExchange = rgExchange;
        this.smartRefreshLayout = smartRefreshLayout;
        this.swithIv = swithIv;
        this.toChainLogo = toChainLogo;
        this.toTokenLogo = toTokenLogo;
        this.tvAllExchange = tvAllExchange;
        this.tvChannelName = tvChannelName;
        this.tvFromAddress = tvFromAddress;
        this.tvFromSymbol = tvFromSymbol;
        this.tvFromSymbolBalance = tvFromSymbolBalance;
        this.tvHandlingFees = tvHandlingFees;
        this.tvMax = tvMax;
        this.tvMinSwapNumber = tvMinSwapNumber;
        this.tvRate = tvRate;
        this.tvReceiveAddress = tvReceiveAddress;
        this.tvSlippage = tvSlippage;
        this.tvToAddress = tvToAddress;
        this.tvToSymbol = tvToSymbol;
        this.tvToSymbolBalance = tvToSymbolBalance;
    }

    /**
     * Meets the ViewBinding contract by returning the exact view that bind received, after it was
     * cast to LinearLayout.
     */
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentExchangeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates to the three-argument form with a null parent and attachToRoot false. This is
        // the only combination in which root may be null, and the view is left detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToRoot is true, root must be non-null, because addView is called on
     * it.
     */
    @androidx.annotation.NonNull
    public static FragmentExchangeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Always passes false to the inflater, even when attachToRoot is true. The parent is given
        // only so the inflater can build layout parameters that suit it. Attaching is done by hand
        // below, so root_ is the inflated layout itself and not the parent, which LayoutInflater
        // returns when it attaches.
        android.view.View root_ = inflater.inflate(R.layout.fragment_exchange, root, false);
        // Attaches after inflating and before binding. Bind does not need the view to be attached,
        // because it searches inside root_ itself.
        if(attachToRoot) {
            root.addView(root_);
        }
        return bind(root_);
    }

    /**
     * Accepts a view from either inflate method or from anywhere else, as long as it holds the
     * full fragment_exchange hierarchy with a LinearLayout at its root.
     */
    @androidx.annotation.NonNull
    public static FragmentExchangeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Declared outside the labeled block so the code after the block can still read the last
        // id that was tried.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw at the end, and success
        // returns from inside it. The throw is therefore reached only when a view is missing.
        missingId: {
            // Lookups run in a fixed order and stop at the first missing id, so only that one is
            // reported. For example, if bnt_confirm is found but channelLogo is not, id still
            // holds R.id.channelLogo when the break jumps out.
            id = R.id.bnt_confirm;
            // findChildViewById is generic and takes its return type from the assignment. A view
            // whose class differs from the declared type fails here with a ClassCastException
            // rather than coming back null.
            androidx.appcompat.widget.AppCompatButton bntConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bntConfirm == null) {
                break missingId;
            }
            id = R.id.channelLogo;
            android.widget.ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
            if (channelLogo == null) {
                break missingId;
            }
            id = R.id.et_receive_num;
            android.widget.EditText etReceiveNum = ViewBindings.findChildViewById(rootView, id);
            if (etReceiveNum == null) {
                break missingId;
            }
            id = R.id.et_swap_num;
            android.widget.EditText etSwapNum = ViewBindings.findChildViewById(rootView, id);
            if (etSwapNum == null) {
                break missingId;
            }
            id = R.id.fromChainLogo;
            android.widget.ImageView fromChainLogo = ViewBindings.findChildViewById(rootView, id);
            if (fromChainLogo == null) {
                break missingId;
            }
            id = R.id.fromTokenLogo;
            android.widget.ImageView fromTokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (fromTokenLogo == null) {
                break missingId;
            }
            id = R.id.includedList;
            // Fetched as a plain View because it is the root of an included layout. The null check
            // comes before the wrapping, so a missing include is reported under the includedList
            // id.
            android.view.View includedList = ViewBindings.findChildViewById(rootView, id);
            if (includedList == null) {
                break missingId;
            }
            // The included layout is bound in the middle of the sequence, so any exception raised
            // there surfaces before the remaining lookups run.
            com.raldetro.web3.databinding.IncludeListLayoutBinding binding_includedList = com.raldetro.web3.databinding.IncludeListLayoutBinding.bind(includedList);
            id = R.id.ll_channel;
            android.widget.LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
            if (llChannel == null) {
                break missingId;
            }
            id = R.id.ll_from_view;
            android.widget.LinearLayout llFromView = ViewBindings.findChildViewById(rootView, id);
            if (llFromView == null) {
                break missingId;
            }
            id = R.id.ll_receive_address;
            android.widget.LinearLayout llReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (llReceiveAddress == null) {
                break missingId;
            }
            id = R.id.ll_select_from_symbol;
            android.widget.LinearLayout llSelectFromSymbol = ViewBindings.findChildViewById(rootView, id);
            if (llSelectFromSymbol == null) {
                break missingId;
            }
            id = R.id.ll_select_to_symbol;
            android.widget.LinearLayout llSelectToSymbol = ViewBindings.findChildViewById(rootView, id);
            if (llSelectToSymbol == null) {
                break missingId;
            }
            id = R.id.ll_slippage;
            android.widget.LinearLayout llSlippage = ViewBindings.findChildViewById(rootView, id);
            if (llSlippage == null) {
                break missingId;
            }
            id = R.id.ll_swap_info;
            android.widget.LinearLayout llSwapInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSwapInfo == null) {
                break missingId;
            }
            id = R.id.ll_to_view;
            android.widget.LinearLayout llToView = ViewBindings.findChildViewById(rootView, id);
            if (llToView == null) {
                break missingId;
            }
            id = R.id.moreIv;
            android.widget.ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }
            id = R.id.rb_fast_exchange;
            android.widget.RadioButton rbFastExchange = ViewBindings.findChildViewById(rootView, id);
            if (rbFastExchange == null) {
                break missingId;
            }
            id = R.id.rb_limit_order;
            android.widget.RadioButton rbLimitOrder = ViewBindings.findChildViewById(rootView, id);
            if (rbLimitOrder == null) {
                break missingId;
            }
            id = R.id.rg_exchange;
            android.widget.RadioGroup rgExchange = ViewBindings.findChildViewById(rootView, id);
            if (rgExchange == null) {
                break missingId;
            }
            id = R.id.smartRefreshLayout;
            com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }
            id = R.id.swithIv;
            android.widget.ImageView swithIv = ViewBindings.findChildViewById(rootView, id);
            if (swithIv == null) {
                break missingId;
            }
            id = R.id.toChainLogo;
            android.widget.ImageView toChainLogo = ViewBindings.findChildViewById(rootView, id);
            if (toChainLogo == null) {
                break missingId;
            }
            id = R.id.toTokenLogo;
            android.widget.ImageView toTokenLogo = ViewBindings.findChildViewById(rootView, id);
            if (toTokenLogo == null) {
                break missingId;
            }
            id = R.id.tv_all_exchange;
            android.widget.TextView tvAllExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvAllExchange == null) {
                break missingId;
            }
            id = R.id.tv_channel_name;
            android.widget.TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }
            id = R.id.tv_from_address;
            android.widget.TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvFromAddress == null) {
                break missingId;
            }
            id = R.id.tv_from_symbol;
            android.widget.TextView tvFromSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvFromSymbol == null) {
                break missingId;
            }
            id = R.id.tv_from_symbol_balance;
            android.widget.TextView tvFromSymbolBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvFromSymbolBalance == null) {
                break missingId;
            }
            id = R.id.tv_handling_fees;
            android.widget.TextView tvHandlingFees = ViewBindings.findChildViewById(rootView, id);
            if (tvHandlingFees == null) {
                break missingId;
            }
            id = R.id.tv_max;
            android.widget.TextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }
            id = R.id.tv_min_swap_number;
            android.widget.TextView tvMinSwapNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMinSwapNumber == null) {
                break missingId;
            }
            id = R.id.tv_rate;
            android.widget.TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }
            id = R.id.tv_receive_address;
            android.widget.TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveAddress == null) {
                break missingId;
            }
            id = R.id.tv_slippage;
            android.widget.TextView tvSlippage = ViewBindings.findChildViewById(rootView, id);
            if (tvSlippage == null) {
                break missingId;
            }
            id = R.id.tv_to_address;
            android.widget.TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvToAddress == null) {
                break missingId;
            }
            id = R.id.tv_to_symbol;
            android.widget.TextView tvToSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvToSymbol == null) {
                break missingId;
            }
            // The last required lookup. Once it passes, every local in this block is non-null,
            // which is what the constructor's non-null annotations rely on.
            id = R.id.tv_to_symbol_balance;
            android.widget.TextView tvToSymbolBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvToSymbolBalance == null) {
                break missingId;
            }
            // The cast needs rootView to be a LinearLayout. Any other root type fails here with a
            // ClassCastException, even after every lookup has succeeded. The arguments follow the
            // constructor's parameter order one for one.
            return new FragmentExchangeBinding((android.widget.LinearLayout) rootView, bntConfirm, channelLogo,
                    etReceiveNum, etSwapNum, fromChainLogo, fromTokenLogo, binding_includedList, llChannel,
                    llFromView, llReceiveAddress, llSelectFromSymbol, llSelectToSymbol, llSlippage, llSwapInfo,
                    llToView, moreIv, rbFastExchange, rbLimitOrder, rgExchange, smartRefreshLayout, swithIv,
                    toChainLogo, toTokenLogo, tvAllExchange, tvChannelName, tvFromAddress, tvFromSymbol,
                    tvFromSymbolBalance, tvHandlingFees, tvMax, tvMinSwapNumber, tvRate, tvReceiveAddress,
                    tvSlippage, tvToAddress, tvToSymbol, tvToSymbolBalance);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message names the missing view rather than a bare integer. This needs the id to exist in
        // rootView's resources.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate methods declare a
        // throws clause, and callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
