/*
 * Groups fixed string codes in a companion object so they are read without an instance, with
 * HTTP-style status codes first and numbered business codes after.
 */
package app.constants

class ErrorCodes {
    companion object {
        /**
         * Only this and the next code carry an "A" prefix, so any match against them must use the
         * exact string, not the bare number.
         */
        val successCode = "A200" //请求成功
        val unauthorizedCode = "A401" //访问受限，授权过期
        val forbiddenCode = "403" //正在访问的页面被禁止
        val notFoundCode = "404" //未找到对应页面
        val requestTimeoutCode = "408" //请求超时。服务器等候请求时发生超时
        val serverErrorCode = "500"	//内部服务器错误
        val badGatewayCode ="502"	//错误网关
        val serviceUnavailableCode = "503" //由于临时的服务器维护或者过载，服务器当前无法处理请求
        val gatewayTimeoutCode = "504" //充当网关或代理的服务器，未及时从远端服务器获取请求。
        val foundCode = "302" //请求的资源临时从不同的URI 响应请求。
        val expectationFailedCode = "417" //服务器无法满足 Expect 请求头信息中的期望值。
        val notAcceptableCode = "406"	//服务器无法根据客户端请求返回响应信息
        val paymentRequiredCode = "402"	//需要付费

        /**
         * Business codes are strings too, so they compare by text rather than numeric value.
         */
        val bizCode1000 = "1000"
        val bizCode1001 = "1001"
        val bizCode1002 = "1002"
        val bizCode1003 = "1003"
        val bizCode1005 = "1005"
        val bizCode1006 = "1006"
        val bizCode1007 = "1007"
        /**
         * This is the one negative value among the codes.
         */
        val invalidTokenCode = "-100"
        val bizCode1008 = "1008"
    }
}
