/*
 * Singleton error reporter: both overloads end by printing one line to standard error.
 */
package com.lanredor.arktrader.data

class AppManager private constructor() {

    fun showError(message: String) {
        System.err.println(message)
    }

    fun showError(t: Throwable, message: String?) {
        // A null message prints t.toString() instead.
        showError(message ?: t.toString())
    }

    companion object {
        private val instance = AppManager()

        fun getInstance() = instance
    }
}
