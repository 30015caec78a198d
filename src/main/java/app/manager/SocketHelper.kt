/*
 * Keeps one shared websocket connection for the signed-in user. connect builds a config from the
 * websocket base URL plus the user id, registers the connection with the factory under a fixed key
 * and opens it. disconnect removes that key from the factory, then closes and destroys the held
 * client.
 */
package app.manager

import app.api.ApiUrls
import app.image.Logger

import app.account.UserSession

import socket.SocketConfig
import socket.SocketConnection
import socket.SocketFactory

import listener.SocketEventListener

class SocketHelper {

    companion object {
        /**
         * Synchronized lazy init, so concurrent first callers all get the same helper.
         */
        val instance: SocketHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SocketHelper() }
    }

    private var socketClient: SocketConnection? = null


    /**
     * Does nothing if connect never produced a client.
     */
    fun disconnect() {
        socketClient?.run {
            // Uses the same key as connect, so it removes the entry that connect registered.
            SocketFactory.removeConnection("398ru5923632069294658")
            close()
            destroy()
        }
    }

    fun connect() {
        //初始化基础配置
        val config = SocketConfig().apply {
            //设置基本连接信息
            setUrl("" + ApiUrls.getWebSocketUrl() + UserSession.instance.doctorUser?.id)

            //设置连接超时
            setConnectTimeout(15_000)
            //设置最大重试次数
            setMaxRetries(5)
            //设置心跳间隔
            setHeartbeatInterval(10 * 60)
            //设置事件监听器
            setEventListener(SocketEventListener())
            //设置自动重连
            setAutoReconnect(true)
            //启用日志
            setLogEnabled(true)
        }

        //创建新连接
        socketClient =
            SocketFactory.createConnection("398ru5923632069294658", config)?.apply {
                // open runs only if the factory returns a connection; a null return leaves
                // socketClient null.
                open()
            }
        Logger.error("manager启动连接")


    }

}
