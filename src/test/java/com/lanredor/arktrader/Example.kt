/*
 * Manual run that loads branches and banks, waits for both callbacks, prints the lists, then shows
 * their sizes after reset.
 */
package com.lanredor.arktrader

import com.lanredor.arktrader.data.api.RequestCallBack
import com.lanredor.arktrader.data.repository.BranchRepository
import com.lanredor.arktrader.utils.NotificationService
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

fun main(): Unit = with(BranchRepository) {
    NotificationService.getInstance().addObserver("com.lanredor.arktrader.GetSoukItems") { println("notified") }
    // Each successful call counts down once; after the five-second await times out, printing goes
    // ahead regardless.
    val done = CountDownLatch(2)
    val callBack = object : RequestCallBack {
        override fun onSuccess() = done.countDown()
    }
    getBranches(callBack)
    getBanks(callBack)
    done.await(5, TimeUnit.SECONDS)
    println(branchList)
    println(bankList)
    reset()
    println("after reset: ${branchList.size}, ${bankList.size}")
    // Ends the JVM at once, whatever threads remain.
    exitProcess(0)
}
