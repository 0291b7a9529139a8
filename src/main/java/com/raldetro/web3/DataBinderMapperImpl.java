/*
 * Resolves layout resource ids and root-view tags to binding classes for six layouts. A layout id
 * is first translated through a static SparseIntArray to a local constant, and a switch on that
 * constant checks the view's tag before constructing the matching binding. Reverse lookups turn
 * tags back into layout ids and property ids back into names, and three library mappers are
 * returned as dependencies.
 */
package com.raldetro.web3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetro.web3.databinding.AdapterChainCoinBindingImpl;
import com.raldetro.web3.databinding.AdapterDialogChain2BindingImpl;
import com.raldetro.web3.databinding.AdapterDialogChainBindingImpl;
import com.raldetro.web3.databinding.AdapterTokenAccountBindingImpl;
import com.raldetro.web3.databinding.ItemAuthRecordBindingImpl;
import com.raldetro.web3.databinding.ItemExchangeRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADAPTERCHAINCOIN = 1;

  private static final int LAYOUT_ADAPTERDIALOGCHAIN = 2;

  private static final int LAYOUT_ADAPTERDIALOGCHAIN2 = 3;

  private static final int LAYOUT_ADAPTERTOKENACCOUNT = 4;

  private static final int LAYOUT_ITEMAUTHRECORD = 5;

  private static final int LAYOUT_ITEMEXCHANGERECORD = 6;

  /**
   * Maps R.layout ids to the local constants 1 to 6; SparseIntArray.get returns 0 for an unknown
   * id, which is why the constants start at 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chain_coin, LAYOUT_ADAPTERCHAINCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dialog_chain, LAYOUT_ADAPTERDIALOGCHAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dialog_chain2, LAYOUT_ADAPTERDIALOGCHAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_token_account, LAYOUT_ADAPTERTOKENACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_record, LAYOUT_ITEMAUTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_record, LAYOUT_ITEMEXCHANGERECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal one exact string per layout: a view from adapter_chain_coin tagged
      // "layout/adapter_chain_coin_0" yields AdapterChainCoinBindingImpl, and any other non-null
      // tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERCHAINCOIN: {
          if ("layout/adapter_chain_coin_0".equals(tag)) {
            return new AdapterChainCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chain_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDIALOGCHAIN: {
          if ("layout/adapter_dialog_chain_0".equals(tag)) {
            return new AdapterDialogChainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dialog_chain is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDIALOGCHAIN2: {
          if ("layout/adapter_dialog_chain2_0".equals(tag)) {
            return new AdapterDialogChain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dialog_chain2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOKENACCOUNT: {
          if ("layout/adapter_token_account_0".equals(tag)) {
            return new AdapterTokenAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_token_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHRECORD: {
          if ("layout/item_auth_record_0".equals(tag)) {
            return new ItemAuthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGERECORD: {
          if ("layout/item_exchange_record_0".equals(tag)) {
            return new ItemExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup; every known id either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null; for a known layout only the first view's tag is checked, and
    // since no case builds a binding here, this method only returns null or throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same not-found value the SparseIntArray lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 yields null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below; a new list of new instances is built on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes give these tables their own static initializers, so each is built only
   * when its lookup method first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder accepts, so each tag maps back to the layout
   * whose case takes it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/adapter_chain_coin_0", R.layout.adapter_chain_coin);
      sKeys.put("layout/adapter_dialog_chain_0", R.layout.adapter_dialog_chain);
      sKeys.put("layout/adapter_dialog_chain2_0", R.layout.adapter_dialog_chain2);
      sKeys.put("layout/adapter_token_account_0", R.layout.adapter_token_account);
      sKeys.put("layout/item_auth_record_0", R.layout.item_auth_record);
      sKeys.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
    }
  }
}
