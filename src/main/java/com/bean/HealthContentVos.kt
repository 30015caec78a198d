/*
 * As a data class it compares by its four fields, and its generated toString replaces Entity's
 * JSON output.
 */
package com.bean

data class HealthContentVos(
    var guideContentImg:String? = null,// 指引内容图片",
    var guideContentText:String? = null,// 指引内容文字",
    var id:String? = null,// 健康检查指引内容ID",
    var  highlight:String? = null,// 文字高亮

):Entity()
