/*
 * Binds one item_integral_task_center row: a LinearLayout root, an ImageView, an RTextView and two
 * TextViews. inflate creates the row from the layout, and bind maps it to the fields. bind takes
 * the root as itemView and then resolves four children by id in order. It throws with the name of
 * the first id not found, so a layout change that drops one of these views fails at bind time
 * rather than later.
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

public final class ItemIntegralTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, cast in bind; itemView and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView taskIcon;

  /**
   * Typed as RTextView, so the view with id tv_complete_task must be that class or a subclass for
   * bind to return it.
   */
  @NonNull
  public final RTextView tvCompleteTask;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskRewardMoney;

  private ItemIntegralTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull ImageView taskIcon,
      @NonNull RTextView tvCompleteTask, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskRewardMoney) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.taskIcon = taskIcon;
    this.tvCompleteTask = tvCompleteTask;
    this.tvTaskName = tvTaskName;
    this.tvTaskRewardMoney = tvTaskRewardMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is done manually; attachToParent true with a
    // null parent reaches addView on null.
    View root = inflater.inflate(R.layout.item_integral_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for itemView, so this cast is the only check on the root's type and
      // runs first.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.taskIcon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      // Order is taskIcon, tv_complete_task, tv_task_name, tv_task_reward_money; each failure
      // breaks with id set to the view just tried.
      id = R.id.tv_complete_task;
      RTextView tvCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTask == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_reward_money;
      TextView tvTaskRewardMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRewardMoney == null) {
        break missingId;
      }

      return new ItemIntegralTaskCenterBinding((LinearLayout) rootView, itemView, taskIcon,
          tvCompleteTask, tvTaskName, tvTaskRewardMoney);
    }
    // For example, with taskIcon present but tv_complete_task absent, the message names the
    // tv_complete_task entry and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
