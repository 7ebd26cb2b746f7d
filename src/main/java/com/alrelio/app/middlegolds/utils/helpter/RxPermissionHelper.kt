/*
 * Checks runtime permissions against the application context. When any permission is missing, it
 * asks for all of them through a one-off ActivityResultRegistry launcher, whose callback reports
 * whether every one was granted.
 */
package com.alrelio.app.middlegolds.utils.helpter

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alrelio.app.middlegolds.app.MyApplication

/**
 * 运行时权限：检查是否已全部授权；请求后回调是否全部授权
 */
object RxPermissionHelper {

    fun checkPermissions(vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(MyApplication.getAppContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    fun request(activity: FragmentActivity, vararg permissions: String, onResult: (Boolean) -> Unit) {
        if (checkPermissions(*permissions)) {
            onResult(true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // A fresh key from System.nanoTime keeps requests from sharing a registration. The
        // launcher is registered on the registry without a lifecycle owner, so the callback has to
        // unregister it itself.
        launcher = activity.activityResultRegistry.register(
            "RxPermissionHelper#" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result counts as denied, and so does a single refusal.
            onResult(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(arrayOf(*permissions))
    }
}
