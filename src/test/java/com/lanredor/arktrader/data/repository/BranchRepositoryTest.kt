/*
 * Tests BranchRepository against a MockWebServer. start registers an observer that bumps events,
 * just as onSuccess does, so every successful load adds two. Each test enqueues a reply, calls the
 * repository and polls for the expected count or captured stderr text, then checks the request
 * path.
 */
package com.lanredor.arktrader.data.repository

import com.lanredor.arktrader.data.api.RequestCallBack
import com.lanredor.arktrader.data.model.*
import com.lanredor.arktrader.utils.NotificationService
import java.io.*
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*

class BranchRepositoryTest : RequestCallBack {

    override fun onSuccess() {
        events++
    }

    // The default body has one enabled and one disabled item, and the tests expect only the
    // enabled one to be kept.
    private fun answer(code: Int, body: String = """{"data":[{"enable":true},{"enable":false}]}""") =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    // Polls up to 50 times, 100 ms apart, then asserts once more.
    private fun await(done: () -> Boolean) {
        repeat(50) { if (!done()) Thread.sleep(100) }
        assertTrue(done())
    }

    private fun load(code: Int, path: String, call: (RequestCallBack) -> Unit) {
        answer(code)
        // Events persist across tests, so starting from 3 the target is 5.
        val notifiedAndCalledBack = events + 2
        call(this)
        await { events == notifiedAndCalledBack }
        assertEquals(path, server.takeRequest().path)
    }

    @Test
    fun getBranchesKeepsEnabledNotifiesAndCallsBack() {
        load(200, "/branches", BranchRepository::getBranches)
        assertEquals(listOf(Branch(true)), BranchRepository.branchList)
    }

    @Test
    fun getBanksKeepsEnabledNotifiesAndCallsBack() {
        load(201, "/banks", BranchRepository::getBanks)
        assertEquals(listOf(Bank(true)), BranchRepository.bankList)
    }

    @Test
    fun resetEmptiesBothLists() = with(BranchRepository) {
        load(200, "/branches", ::getBranches)
        load(200, "/banks", ::getBanks)
        reset()
        assertEquals(0, branchList.size + bankList.size)
    }

    @Test
    fun errorsAreShownWithoutCallBack() {
        val before = events
        answer(404, "no such list")
        BranchRepository.getBanks(this)
        // Failures must reach stderr without notifying or calling back.
        await { "no such list" in err.toString() }
        answer(200, "not json")
        BranchRepository.getBranches(this)
        await { "Exception" in err.toString() }
        // Drains both requests so that a later test's takeRequest sees its own request.
        repeat(2) { server.takeRequest() }
        assertEquals(before, events)
    }

    companion object {
        val server = MockWebServer()
        val err = ByteArrayOutputStream()
        @Volatile var events = 0

        @BeforeClass
        @JvmStatic
        fun start() {
            // Must run before RetrofitClient is first used, because that is the only time it reads
            // this property.
            System.setProperty("arktrader.baseUrl", server.url("/").toString())
            System.setErr(PrintStream(err, true))
            NotificationService.getInstance().addObserver("com.lanredor.arktrader.GetSoukItems") { events++ }
        }
    }
}
