package com.telriro.permissions

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telriro.ads.interstitial.NoAutoInterstitialFragment
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import java.lang.ref.WeakReference

/**
 * Requests permissions for the given activity.
 *
 * @param activity The activity to request permissions for.
 * @param alertDialogThemeRes The theme resource ID for the alert dialog. Defaults to 0 (no theme).
 */
class AskPermissions @JvmOverloads constructor(activity: AppCompatActivity, private val alertDialogThemeRes: Int = 0) {
    /**
     * Weak so that holding this object does not keep a finished activity alive. Every method
     * returns silently, without a callback, once the activity is gone.
     */
    private val activityReference = WeakReference(activity)

    /**
     * A view model for storing shared permission data.
     */
    private var permissionViewModel: SharedPermissionViewModel

    init {
        // Scoped to the activity, so every AskPermissions built on the same activity, and the
        // listener fragment, share one callback holder.
        permissionViewModel = ViewModelProvider(activity)[SharedPermissionViewModel::class.java]

        // One listener fragment at a time: a helper built while one is there uses it.
        if (activity.supportFragmentManager.findFragmentByTag(PermissionListenerFragment.TAG) == null) {
            activity.supportFragmentManager.beginTransaction()
                .add(0, PermissionListenerFragment(), PermissionListenerFragment.TAG)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Destroys the permission fragment.
     *
     * This method removes the permission fragment from the activity's fragment manager.
     */
    private fun destroy() {
        val activity = activityReference.get() ?: return
        val permissionListenerFragment =
            activity.supportFragmentManager.findFragmentByTag(PermissionListenerFragment.TAG) as? PermissionListenerFragment
        if (permissionListenerFragment != null) {
            activity.supportFragmentManager.beginTransaction().remove(permissionListenerFragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * Handles the case when one or more permissions are denied.
     *
     * This method creates and displays an alert dialog to the user, asking them to open the app's settings
     * and manually grant the denied permissions. If the user agrees, the app's settings screen is opened.
     * If the user declines, the permission request is considered denied.
     *
     * @param permissions An array of all requested permissions.
     * @param deniedPermissions A list of permissions that were denied by the user.
     */
    private fun handlePermissionDenied(permissions: Array<String>, deniedPermissions: List<String>) {
        val activity = activityReference.get() ?: return
        val title = activity.getString(R.string.ph_permission_dialog_title)
        val dialogMessage = activity.getString(R.string.ph_permission_dialog_message)

        val dialogPositiveButtonLabel = activity.getString(R.string.ph_permission_dialog_positive)
        val dialogNegativeButtonLabel = activity.getString(R.string.ph_permission_dialog_negative)

        showOpenSettingsDialog(activity, title, dialogMessage, dialogPositiveButtonLabel, dialogNegativeButtonLabel) { accepted ->
            if (accepted) {
                val application = activity.application
                // Fires on the next resume, normally the return from the settings screen. It
                // unregisters first so it runs once, then asks again for the full original list
                // with the stored callback.
                application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
                    override fun onActivityResumed(activity: Activity) {
                        application.unregisterActivityLifecycleCallbacks(this)
                        permissionViewModel.permissionCallback?.let { callback ->
                            // The listener fragment was removed after the first answer, so a new
                            // helper adds one.
                            AskPermissions(activityReference.get() ?: return, alertDialogThemeRes)
                                .requestPermissions(permissions.toList(), callback)
                        }
                    }
                })
            } else {
                // The last argument is true only on this path, where the user refused to go to
                // settings.
                permissionViewModel.permissionCallback?.onResult(false, deniedPermissions, true)
            }
        }
    }

    /**
     * Handles the result of the permission request.
     *
     * This method first checks if all requested permissions were granted. If so, it notifies the
     * `permissionCallback` with `true` and destroys the permission fragment.
     *
     * If any permissions were denied, the method identifies them and checks if the user has
     * selected the "Do not ask again" option. Based on this information, it either:
     *
     * - Notifies the `permissionCallback` with `false` and the list of denied permissions.
     * - Handles the case where all denied permissions are permanently denied.
     *
     * @param permissions An array of all requested permissions.
     */
    private fun handlePermissionsResult(permissions: Array<String>) {
        val activity = activityReference.get() ?: return
        val deniedPermissions = ArrayList<String>()

        for (permission in permissions) {
            // Grant state is read again from the system rather than from the launcher's result
            // map.
            if (PermissionUtils.hasPermission(activity, permission)) continue
            deniedPermissions.add(permission)
        }

        if (deniedPermissions.isEmpty()) {
            permissionViewModel.permissionCallback?.onResult(true, permissions.toList(), false)
            destroy()
            return
        }

        // After a denial, a false rationale flag means the system will no longer show its prompt.
        // The dialog is used only when this holds for every denied permission.
        val areAllPermissionsPermanentlyDenied = deniedPermissions.none {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }

        if (areAllPermissionsPermanentlyDenied) {
            handlePermissionDenied(permissions, deniedPermissions)
        } else {
            permissionViewModel.permissionCallback?.onResult(false, deniedPermissions, false)
        }
        destroy()
    }

    /**
     * Requests permissions for the given activity.
     *
     * @param permissions The permissions to request.
     * @param onPermissionResult A callback to receive the permission result.
     */
    fun requestPermissions(
        permissions: List<String>,
        onPermissionResult: PermissionResultCallback
    ) {
        val activity = activityReference.get() ?: return
        permissionViewModel.permissionCallback = onPermissionResult

        val permissionsToRequest = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }

        // An empty input list also lands here and reports success with that empty list.
        if (permissionsToRequest.isEmpty()) {
            permissionViewModel.permissionCallback?.onResult(true, permissions, false)
            destroy()
            return
        }

        val permissionListenerFragment =
            activity.supportFragmentManager.findFragmentByTag(PermissionListenerFragment.TAG) as? PermissionListenerFragment
        permissionListenerFragment?.requestPermissionsInFragment(permissionsToRequest.toTypedArray()) {
            // A new instance is used to read the shared callback from the activity's view model.
            AskPermissions(activity, alertDialogThemeRes).handlePermissionsResult(permissions.toTypedArray())
        }
    }

    /**
     * Displays a dialog asking the user to open the app's settings and manually grant permissions.
     *
     * This method creates and shows an AlertDialog to inform the user about the denied permissions
     * and prompt them to open the app's settings screen. The dialog includes buttons to confirm
     * or cancel the settings navigation.
     *
     * @param context The context of the activity.
     * @param title The title of the dialog.
     * @param dialogMessage The message of the dialog.
     * @param dialogPositiveButtonLabel The label of the positive button.
     * @param dialogNegativeButtonLabel The label of the negative button.
     * @param callback A callback function that will be invoked with the result of the dialog interaction.
     */
    private fun showOpenSettingsDialog(context: Context, title: String, dialogMessage: String, dialogPositiveButtonLabel: String, dialogNegativeButtonLabel: String, callback: (accepted: Boolean) -> Unit) {
        AlertDialog.Builder(context, alertDialogThemeRes).apply {
            // Not cancelable, so exactly one of the two buttons decides the callback.
            setCancelable(false)
            setTitle(title)
            setMessage(dialogMessage)
            setPositiveButton(dialogPositiveButtonLabel) { di, _ ->
                di.dismiss()
                // Called before settings opens, so the resume listener is registered before the
                // activity leaves the foreground.
                callback(true)
                PremiumHelper.getInstance().utils.openApplicationSettings(context)
            }
            setNegativeButton(dialogNegativeButtonLabel) { di, _ ->
                callback(false)
                di.dismiss()
            }
        }.show()
    }

    /**
     * Handles the result of the permission request.
     */
    class PermissionListenerFragment : Fragment(),
        NoAutoInterstitialFragment {
        private lateinit var permissionViewModel: SharedPermissionViewModel

        /**
         * Callback to handle the permission result.
         */
        private var permissionCallback: ((result: Map<String, Boolean>) -> Unit)? = null

        /**
         * Launcher to request permissions.
         */
        private val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                permissionCallback?.invoke(result)
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            permissionViewModel = ViewModelProvider(requireActivity())[SharedPermissionViewModel::class.java]
        }

        /**
         * Requests permissions for the given context.
         */
        fun requestPermissionsInFragment(permissions: Array<String>, callback: (result: Map<String, Boolean>) -> Unit) {
            // Each launch replaces the previous callback, so only the latest request receives the
            // result.
            permissionCallback = callback
            requestPermissionsLauncher.launch(permissions)
        }

        companion object {
            /**
             * Tag to identify the fragment.
             */
            const val TAG = "PermissionListenerFragment"

            /** The launcher's result callback, as DispatchListener calls it. */
            @JvmStatic fun onPermissionsResult(fragment: PermissionListenerFragment, result: Map<String, Boolean>) = fragment.permissionCallback?.invoke(result)
        }
    }

    /**
     * A view model for storing shared permission data.
     */
    class SharedPermissionViewModel: ViewModel() {
        var permissionCallback: PermissionResultCallback? = null
    }
}
