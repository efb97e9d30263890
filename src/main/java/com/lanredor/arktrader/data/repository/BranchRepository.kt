/*
 * Fetches branch and bank lists from the API through asynchronous Retrofit calls and caches them
 * in two shared mutable lists on a singleton. Each fetch replaces its list only on a 200 or 201
 * reply, keeping enabled entries. It then posts one shared notification and calls the optional
 * callback. Other status codes and transport failures go to AppManager's error display, leave the
 * cached list unchanged and skip the callback.
 */
package com.lanredor.arktrader.data.repository

import com.lanredor.arktrader.data.AppManager
import com.lanredor.arktrader.data.api.RequestCallBack
import com.lanredor.arktrader.data.api.RetrofitClient
import com.lanredor.arktrader.data.model.Bank
import com.lanredor.arktrader.data.model.Branch
import com.lanredor.arktrader.data.model.response.GetBanksResponse
import com.lanredor.arktrader.data.model.response.GetBranchesResponse
import com.lanredor.arktrader.utils.NotificationService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BranchRepository {

    /**
     * Filled only by getBranches and read directly by other code; emptied by reset.
     */
    var branchList: ArrayList<Branch> = ArrayList()
    var bankList: ArrayList<Bank> = ArrayList()
    /**
     * Reassigned on every call, so it refers only to the latest request, while earlier enqueued
     * requests still complete and overwrite the list.
     */
    private lateinit var mGetBranchCall: Call<GetBranchesResponse>
    private lateinit var mGetBankCall: Call<GetBanksResponse>

    fun getBranches(callBack: RequestCallBack? = null) {
        mGetBranchCall = RetrofitClient.getApiInterface().getBranches()
        mGetBranchCall.enqueue(object : Callback<GetBranchesResponse> {
            override fun onResponse(call: Call<GetBranchesResponse>, response: Response<GetBranchesResponse>) {
                when (response.code()) {
                    200, 201 -> {
                        branchList.clear()
                        // Only enabled branches are kept
                        branchList.addAll(response.body()?.data?.filter { branch -> branch.enable } ?: ArrayList())
                        // Both fetches post this same name with an empty payload, so the
                        // notification itself does not say which list changed.
                        NotificationService.getInstance().postNotification("com.lanredor.arktrader.GetSoukItems", "")
                        callBack?.onSuccess()
                    }
                    else -> AppManager.getInstance().showError(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<GetBranchesResponse>, t: Throwable) {
                AppManager.getInstance().showError(t, null)
            }

        })
    }

    fun getBanks(callBack: RequestCallBack? = null) {
        // Same flow as getBranches, applied to the bank endpoint and bankList.
        mGetBankCall = RetrofitClient.getApiInterface().getBanks()
        mGetBankCall.enqueue(object : Callback<GetBanksResponse> {
            override fun onResponse(call: Call<GetBanksResponse>, response: Response<GetBanksResponse>) {
                when (response.code()) {
                    200, 201 -> {
                        bankList.clear()
                        // Only enabled banks are kept
                        bankList.addAll(response.body()?.data?.filter { bank -> bank.enable } ?: ArrayList())
                        NotificationService.getInstance().postNotification("com.lanredor.arktrader.GetSoukItems", "")
                        callBack?.onSuccess()
                    }
                    else -> AppManager.getInstance().showError(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<GetBanksResponse>, t: Throwable) {
                AppManager.getInstance().showError(t, null)
            }

        })
    }

    /**
     * Clears without posting a notification or cancelling enqueued calls, so a pending response
     * can refill the lists afterwards.
     */
    fun reset() {
        branchList.clear()
        bankList.clear()
    }
}
