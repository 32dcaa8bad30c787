/*
 * Runs a chained permission request. requestPermissions builds a PermissionDialog and ends the
 * chain at once when nothing is left to ask. Otherwise it shows the dialog, and the positive
 * button either launches the system request through a headless fragment or opens the app's
 * settings page. InvisibleFragment keeps the launcher and calls the chain's finish when the system
 * answers. activity must be set before any call, because the fragment manager, the dialog, the
 * settings intent and targetSdkVersion all read it.
 */
package cc.peldenor.ixnofen.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.actions.PermissionHelper
import app.input.ContentActionHandler
import ui.adapter.ActionClickListener

/**
 * 申请权限的链式调用.
 */
class PermissionRequester {
    lateinit var activity: FragmentActivity
    /**
     * When set, its child fragment manager holds the headless fragment instead of the activity's
     * manager.
     */
    var fragment: Fragment? = null

    /**
     * The message and theme ids go to every PermissionDialog built here, and 0 is used while they
     * are unset.
     */
    var dialogMessageRes = 0
    var dialogThemeRes = 0
    var dialogTitleRes = 0

    lateinit var requestedPermissions: LinkedHashSet<String>
    lateinit var permissionSet: Set<String>
    lateinit var fragmentSet: Set<String>

    lateinit var pendingSet: LinkedHashSet<String>
    lateinit var grantedSet: LinkedHashSet<String>
    lateinit var deniedSet: LinkedHashSet<String>
    lateinit var lockedSet: LinkedHashSet<String>
    lateinit var resultSet: LinkedHashSet<String>
    /**
     * True from the dialog's creation until it is dismissed or the chain ends early.
     */
    var requesting: Boolean = false
    /**
     * When true, a dismiss merges requestedPermissions into permissionSet, so both
     * requestedPermissions and fragmentSet must be set by then.
     */
    var addedFlag: Boolean = false

    var dialog: PermissionDialog? = null

    var manualAuthHelper: PermissionHelper? = null
    var consentHelper: PermissionHelper? = null
    var contentHandler: ContentActionHandler? = null


    // 通过不可见的Fragment发起权限申请
    fun requestPermissionsInvisible(
        permissions: Set<String>,
        chainTask: PermissionRequest,
    ) {
        // The existing fragment is reused, and host and chainTask are overwritten on each call, so
        // only the latest chain receives the answer.
        val fragment = getInvisibleFragment()
        fragment.host = this
        fragment.chainTask = chainTask
        fragment.permissionLauncher.launch(permissions.toTypedArray())
    }

    private fun getSupportFragmentManager(): FragmentManager {
        return fragment?.childFragmentManager ?: activity.supportFragmentManager
    }

    private fun getInvisibleFragment(): InvisibleFragment {
        // The fixed tag keeps one headless fragment per manager, and the cast expects that only
        // InvisibleFragment uses this tag.
        val existedFragment = getSupportFragmentManager().findFragmentByTag("InvisibleFragment")
        return if (existedFragment != null) {
            existedFragment as InvisibleFragment
        } else {
            val invisibleFragment = InvisibleFragment()
            getSupportFragmentManager().beginTransaction()
                .add(invisibleFragment, "InvisibleFragment").commitNowAllowingStateLoss()
            invisibleFragment
        }
    }

    fun requestPermissions(
        chainTask: PermissionRequest,
        requestAgain: Boolean,
        permissionList: List<String>?,
        message: String?,
    ) {
        // 我们将提示框显示在这里
        val permissionDialog = PermissionDialog(
            activity, permissionList, message,
            dialogMessageRes, dialogThemeRes
        )
        requesting = true

        // The dialog decides which permissions still need asking, and an empty result finishes the
        // chain without showing anything.
        val permissionsToRequest = permissionDialog.permissionsToRequest
        if (permissionsToRequest.isEmpty()) {
            // 没有需要申请的权限
            requesting = false
            chainTask.finish()
        } else {
            dialog = permissionDialog
            permissionDialog.show()

            val dialogBinding = permissionDialog.binding
            // A dialog with no permission rows is closed at once. Its dismiss listener is not
            // attached yet, so requesting is cleared here.
            if ((dialogBinding.permissionView as LinearLayout).childCount == 0) {
                // 防止提示框啥也没有
                permissionDialog.dismiss()
                requesting = false
                chainTask.finish()
                return
            }
            val positiveButton = dialogBinding.positiveBtn
            val negativeButton = if (permissionDialog.negativeButtonText != null) dialogBinding.cancel else null

            // Back presses and outside touches cannot close it, so the chain only goes on through
            // the buttons.
            permissionDialog.setCancelable(false)
            permissionDialog.setCanceledOnTouchOutside(false)

            // 同意去授权啊!
            positiveButton.isClickable = true
            positiveButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        permissionDialog.dismiss()
                        // With requestAgain the dialog's permissions go to the system request, and
                        // otherwise the app's settings page opens for granting them by hand and the
                        // chain continues.
                        if (requestAgain) {
                            requestPermissionsInvisible(permissionsToRequest.toSet(), chainTask)
                        } else {
                            activity.startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                            )
                            chainTask.finish()
                        }
                    }
                }
            )

            if (negativeButton != null) {
                negativeButton.isClickable = true
                negativeButton.setOnClickListener(ActionClickListener(permissionDialog, 3, chainTask))
            }
            // This runs on every later dismiss, including the button clicks. For example,
            // requested {A,B} with fragmentSet {A} makes permissionSet {A,B}.
            dialog?.setOnDismissListener {
                requesting = false
                if (addedFlag && !fragmentSet.containsAll(requestedPermissions)) {
                    permissionSet = (requestedPermissions + fragmentSet).toMutableSet()
                }
            }
        }
    }

    /**
     * Read from applicationInfo on each access.
     */
    val targetSdkVersion: Int get() = activity.applicationInfo.targetSdkVersion

}

/**
 * The fragment without a view through which the permissions are asked; the request goes on when
 * the user has answered.
 */
class InvisibleFragment : Fragment() {
    @JvmField
    var host: PermissionRequester? = null
    var chainTask: PermissionRequest? = null

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. The result
     * map is ignored and only the chain is continued, and nothing happens if chainTask is null.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            chainTask?.finish()
        }
}

/**
 * What the reason callbacks get: the request in progress and the requester that shows the reason
 * dialog.
 */
class PermissionScope(@JvmField val handler: PermissionRequester, @JvmField val request: PermissionRequest)
