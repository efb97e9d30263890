/*
 * Retrofit service with two GET calls whose relative paths resolve against the base URL, giving
 * /branches and /banks.
 */
package com.lanredor.arktrader.data.api

import com.lanredor.arktrader.data.model.response.GetBanksResponse
import com.lanredor.arktrader.data.model.response.GetBranchesResponse
import retrofit2.Call
import retrofit2.http.GET

interface ApiInterface {
    @GET("branches")
    fun getBranches(): Call<GetBranchesResponse>

    @GET("banks")
    fun getBanks(): Call<GetBanksResponse>
}
