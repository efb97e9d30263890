/*
 * Bank as decoded by Gson, carrying only an enable flag.
 */
package com.lanredor.arktrader.data.model

data class Bank(val enable: Boolean)
