/*
 * Filters the requested Android runtime permissions by the device SDK level, then launches them as
 * one batched request. It also checks whether a permission is granted, with a special case for
 * write storage. requestIfNotGranted runs isGranted first and then sends a single permission
 * through requestPermissions. The three SDK helpers take the level as a parameter, so their
 * thresholds can be checked against any number.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

class DefaultPermissionRequester : AndroidPermissionsProvider {

    override fun requestPermissions(
        activityResultLauncher: ActivityResultLauncher<Array<String>>,
        permissionsArray: Array<String>,
    ) {
        val permissionsToRequest = mutableListOf<String>()

        // READ_EXTERNAL_STORAGE is kept only below API 29 (Q), and POST_NOTIFICATIONS only on API
        // 33 (TIRAMISU) or later. Every other entry passes through unchanged, including
        // duplicates. For example, on API 30 the input [READ_EXTERNAL_STORAGE, CAMERA] becomes
        // [CAMERA].
        permissionsArray.forEach { permission ->
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    if (isBelowAndroid10(Build.VERSION.SDK_INT)) {
                        permissionsToRequest.add(permission)
                    }
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    if (isAndroid13OrLater(Build.VERSION.SDK_INT)) {
                        permissionsToRequest.add(permission)
                    }
                }
                else -> permissionsToRequest.add(permission)
            }
        }
        // Request all collected permissions once
        if (permissionsToRequest.isNotEmpty()) {
            // Skipped when filtering leaves nothing, so in that case the launcher is never called
            // and no result arrives.
            activityResultLauncher.launch(permissionsToRequest.toTypedArray())
        }
    }

    override fun requestIfNotGranted(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Array<String>>,
        permission: String,
    ) {
        // If the permission is not granted but is filtered out on this SDK, such as
        // POST_NOTIFICATIONS below 33, nothing is launched.
        if (!isGranted(context, permission)) {
            requestPermissions(activityResultLauncher, arrayOf(permission))
        }
    }

    override fun isGranted(context: Context, permission: String): Boolean {
        // On API 30 (R) and later, WRITE_EXTERNAL_STORAGE is reported as granted without querying
        // the system. Below that, it is checked like any other permission.
        return if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            if (isBelowAndroid11(Build.VERSION.SDK_INT)) {
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            } else {
                true
            }
        } else {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun isAndroid13OrLater(sdkInt: Int) = sdkInt >= Build.VERSION_CODES.TIRAMISU

    fun isBelowAndroid10(sdkInt: Int) = sdkInt < Build.VERSION_CODES.Q

    fun isBelowAndroid11(sdkInt: Int) = sdkInt < Build.VERSION_CODES.R
}
