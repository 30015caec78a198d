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
        return arguments?.getParcelable(KEY_PENDING_ROUTE)
    }

    fun handleRoute(route: Intent) {
        Navigator.startActivity(ContextProvider.context, route)
    }
}
