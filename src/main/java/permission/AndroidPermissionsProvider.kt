/*
 * Declares runtime-permission checks and requests. Requests go through an ActivityResultLauncher,
 * so the result returns to whoever registered it; isGranted answers at once for a Context.
 */
package permission

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/** Implemented by DefaultPermissionRequester. */
interface AndroidPermissionsProvider {
    fun requestPermissions(activityResultLauncher: ActivityResultLauncher<Array<String>>, permissionsArray: Array<String>)
    fun requestIfNotGranted(context: Context, activityResultLauncher: ActivityResultLauncher<Array<String>>, permission: String)
    fun isGranted(context: Context, permission: String): Boolean
}
