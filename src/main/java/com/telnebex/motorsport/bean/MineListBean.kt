/*
 * Immutable data holder pairing a name string with an Int icon field.
 */
package com.telnebex.motorsport.bean

data class MineListBean(
    val name: String,
    val icon: Int,
)
