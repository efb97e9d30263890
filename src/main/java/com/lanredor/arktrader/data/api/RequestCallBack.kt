/*
 * Single-method callback a caller implements to hear that a request succeeded.
 */
package com.lanredor.arktrader.data.api

interface RequestCallBack {
    fun onSuccess()
}
