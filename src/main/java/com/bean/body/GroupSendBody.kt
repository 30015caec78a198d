/*
 * Flat message holder whose constructor gives every field a default, so callers can name just the
 * fields they set, covering text, image, thumbnail, video, sender and recipients.
 */
package com.bean.body

import com.bean.Entity

/**
 * syncOtherMachine and type default to 1, other integers to 0 and references to null; thumbnail
 * sizes and dimensions are strings, unlike the integer main-image ones.
 */
class GroupSendBody(
    var bigImgSize: Int = 0,
    var bigImgUrl: String? = null,
    var fromAccount: String? = null,
    var height: Int = 0,
    var msgTime: Int = 0,
    var msgType: String? = null,
    var second: Int = 0,
    var size: Int = 0,
    var syncOtherMachine: Int = 1,
    var text: String? = null,
    var thumbFormat: String? = null,
    var thumbHeight: String? = null,
    var thumbSize: String? = null,
    var thumbUrl: String? = null,
    var thumbWidth: String? = null,
    var thumbnailImgSize: String? = null,
    var thumbnailImgUrl: String? = null,
    var toAccounts: Array<String>? = null,
    var type: Int = 1,
    var url: String? = null,
    var videoFormat: String? = null,
    var width: Int = 0,
    var labels: String? = null,
    var toAccount: String? = null,
    var imageFormat: Int = 0,
    var androidImgUrl: String? = null
) : Entity()
