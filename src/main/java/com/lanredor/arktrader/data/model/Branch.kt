/*
 * Branch as decoded by Gson, carrying only an enable flag.
 */
package com.lanredor.arktrader.data.model

data class Branch(val enable: Boolean)
