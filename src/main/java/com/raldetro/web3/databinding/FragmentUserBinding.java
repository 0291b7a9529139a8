/*
 * Wraps the inflated user screen in an object with typed references to its root LinearLayout and
 * twelve child views, so callers reach each view through a field instead of a lookup. Both inflate
 * overloads build the tree from R.layout.fragment_user and pass its root to bind, which is the
 * only caller of the private constructor. bind resolves each child ID in a fixed order, so a
 * binding exists only when every listed view was found, and its references never change
 * afterwards.
 */
package com.raldetro.web3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldetro.web3.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserAboutUs;

  @NonNull
  public final LinearLayout llUserAddress;

  @NonNull
  public final LinearLayout llUserContent;

  @NonNull
  public final LinearLayout llUserFeedback;

  @NonNull
  public final LinearLayout llUserGasPool;

  @NonNull
  public final LinearLayout llUserGuide;

  @NonNull
  public final LinearLayout llUserSafe;

  @NonNull
  public final LinearLayout llUserSetting;

  @NonNull
  public final ImageView noticeIv;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final RTextView tvBackupFlag;

  @NonNull
  public final TextView tvUserGuide;

  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUserAboutUs,
      @NonNull LinearLayout llUserAddress, @NonNull LinearLayout llUserContent,
      @NonNull LinearLayout llUserFeedback, @NonNull LinearLayout llUserGasPool,
      @NonNull LinearLayout llUserGuide, @NonNull LinearLayout llUserSafe,
      @NonNull LinearLayout llUserSetting, @NonNull ImageView noticeIv,
      @NonNull TextView tvAppName, @NonNull RTextView tvBackupFlag,
      @NonNull TextView tvUserGuide) {
    this.rootView = rootView;
    this.llUserAboutUs = llUserAboutUs;
    this.llUserAddress = llUserAddress;
    this.llUserContent = llUserContent;
    this.llUserFeedback = llUserFeedback;
    this.llUserGasPool = llUserGasPool;
    this.llUserGuide = llUserGuide;
    this.llUserSafe = llUserSafe;
    this.llUserSetting = llUserSetting;
    this.noticeIv = noticeIv;
    this.tvAppName = tvAppName;
    this.tvBackupFlag = tvBackupFlag;
    this.tvUserGuide = tvUserGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root produce no layout params for the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a non-null parent only supplies layout params here. If
    // inflate attached, it would return the parent instead of the new root, so attaching is done
    // separately and bind always receives the fragment_user root.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed lookup breaks out past the return, leaving id set to the ID that was not found.
    // For example, if ll_user_about_us resolves but ll_user_address does not, id is
    // R.id.ll_user_address when the error is built.
    missingId: {
      id = R.id.ll_user_about_us;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when rootView is not a ViewGroup.
      LinearLayout llUserAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llUserAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_user_address;
      LinearLayout llUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.ll_user_content;
      LinearLayout llUserContent = ViewBindings.findChildViewById(rootView, id);
      if (llUserContent == null) {
        break missingId;
      }

      id = R.id.ll_user_feedback;
      LinearLayout llUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llUserFeedback == null) {
        break missingId;
      }

      id = R.id.ll_user_gas_pool;
      LinearLayout llUserGasPool = ViewBindings.findChildViewById(rootView, id);
      if (llUserGasPool == null) {
        break missingId;
      }

      id = R.id.ll_user_guide;
      LinearLayout llUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (llUserGuide == null) {
        break missingId;
      }

      id = R.id.ll_user_safe;
      LinearLayout llUserSafe = ViewBindings.findChildViewById(rootView, id);
      if (llUserSafe == null) {
        break missingId;
      }

      id = R.id.ll_user_setting;
      LinearLayout llUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (llUserSetting == null) {
        break missingId;
      }

      id = R.id.noticeIv;
      ImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_backup_flag;
      // The result is cast to RTextView on assignment, so a view of another class with this ID
      // throws ClassCastException instead of being reported missing.
      RTextView tvBackupFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupFlag == null) {
        break missingId;
      }

      id = R.id.tv_user_guide;
      TextView tvUserGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGuide == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentUserBinding((LinearLayout) rootView, llUserAboutUs, llUserAddress,
          llUserContent, llUserFeedback, llUserGasPool, llUserGuide, llUserSafe, llUserSetting,
          noticeIv, tvAppName, tvBackupFlag, tvUserGuide);
    }
    // The message carries the full resource name, such as "<package>:id/ll_user_address", rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
