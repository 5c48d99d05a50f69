/*
 * Mutable data holder with three string fields: other_key, nickname and portrait.
 */
package com.dw.meiqi_education.bean

data class WxLoginInfoBean(
    var other_key: String,
    var nickname: String,
    var portrait: String
)
