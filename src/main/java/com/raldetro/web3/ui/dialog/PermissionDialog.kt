/*
 * Shows a bottom sheet with one status row each for camera, fine location and media image access.
 * Each row asks XXPermissions whether its permission is granted and shows the have-permission or
 * no-permission string. Tapping any row opens the app's permission settings through XXPermissions.
 * onCreate binds the views and fills the rows, and update repeats the same three checks so the
 * labels can be refreshed without rebuilding the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context

import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogPermissionBinding
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.BottomPopupView

class PermissionDialog(context: Context) : BottomPopupView(context) {

    /**
     * Bound from popupImplView in onCreate and read again by update, so update must only run after
     * onCreate, otherwise accessing this lateinit property throws.
     */
    private lateinit var binding: DialogPermissionBinding
    private var onItemClickListener: OnItemClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogPermissionBinding.bind(popupImplView)
        if (XXPermissions.isGranted(context, Permission.CAMERA)) {
            binding.tvPermission1.text = context.getString(R.string.have_permission)
        } else {
            binding.tvPermission1.text = context.getString(R.string.no_permission)
        }

        if (XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION)) {
            binding.tvPermission2.text = context.getString(R.string.have_permission)
        } else {
            binding.tvPermission2.text = context.getString(R.string.no_permission)
        }

        if (XXPermissions.isGranted(context, Permission.READ_MEDIA_IMAGES)) {
            binding.tvPermission3.text = context.getString(R.string.have_permission)
        } else {
            binding.tvPermission3.text = context.getString(R.string.no_permission)
        }
        // All three rows open the same settings screen. The labels do not change by themselves
        // when permissions change there, only when update runs.
        binding.tvPermission1.setOnClickListener { XXPermissions.startPermissionActivity(context) }
        binding.tvPermission2.setOnClickListener { XXPermissions.startPermissionActivity(context) }
        binding.tvPermission3.setOnClickListener { XXPermissions.startPermissionActivity(context) }
        binding.tvClose.setOnClickListener { dismiss() }
    }

    /**
     * Rechecks each permission and rewrites each row's text, leaving the click handlers set in
     * onCreate in place.
     */
    fun update() {
        if (XXPermissions.isGranted(context, Permission.CAMERA)) {
            binding.tvPermission1.text = context.getString(R.string.have_permission)
        } else {
            binding.tvPermission1.text = context.getString(R.string.no_permission)
        }

        if (XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION)) {
            binding.tvPermission2.text = context.getString(R.string.have_permission)
        } else {
            binding.tvPermission2.text = context.getString(R.string.no_permission)
        }

        if (XXPermissions.isGranted(context, Permission.READ_MEDIA_IMAGES)) {
            binding.tvPermission3.text = context.getString(R.string.have_permission)
        } else {
            binding.tvPermission3.text = context.getString(R.string.no_permission)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm()
    }


}
