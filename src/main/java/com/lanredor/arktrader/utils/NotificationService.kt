/*
 * Singleton registry of listeners keyed by name; postNotification runs each listener for that name
 * in registration order, on the caller's thread.
 */
package com.lanredor.arktrader.utils

class NotificationService private constructor() {

    private val observers = HashMap<String, MutableList<(Any) -> Unit>>()

    fun addObserver(name: String, observer: (Any) -> Unit) {
        observers.getOrPut(name) { ArrayList() }.add(observer)
    }

    fun postNotification(name: String, obj: Any) {
        // Names with no listeners are ignored.
        observers[name]?.forEach { it(obj) }
    }

    companion object {
        private val instance = NotificationService()

        fun getInstance() = instance
    }
}
