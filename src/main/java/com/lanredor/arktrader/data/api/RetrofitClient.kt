/*
 * Builds one shared ApiInterface on first access and reads the arktrader.baseUrl system property
 * only then, so the property must be set beforehand.
 */
package com.lanredor.arktrader.data.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("arktrader.baseUrl", "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiInterface::class.java)

    fun getApiInterface() = api
}
