/*
 * getPendingRoute returns the Intent stored under KEY_PENDING_ROUTE only when it resolves to an
 * exported activity that requires no permission. URI-grant flags are removed first. handleRoute
 * starts it through Navigator with the shared context.
 */
package router

import android.content.Intent
import android.os.Bundle
import app.image.ContextProvider
import app.navigation.Navigator

/**
 * 启动页待跳转的页面：启动参数中带有 KEY_PENDING_ROUTE（目标 Intent）时，登录完成后打开它
 */
object PageRouter {

    const val KEY_PENDING_ROUTE = "pending_route"

    fun getPendingRoute(arguments: Bundle?): Intent? {
        val route = arguments?.getParcelable<Intent>(KEY_PENDING_ROUTE) ?: return null
        val info = ContextProvider.context.packageManager.resolveActivity(route, 0)?.activityInfo
        // Null arguments, a missing extra or a target that cannot be resolved all give null.
        if (info == null || !info.exported || info.permission != null) return null
        route.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        return route
    }

    fun handleRoute(route: Intent) {
        Navigator.startActivity(ContextProvider.context, route)
    }
}
