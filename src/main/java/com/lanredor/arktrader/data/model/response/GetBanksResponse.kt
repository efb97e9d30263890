/*
 * Wrapper for the banks reply; data stays null when the JSON lacks it.
 */
package com.lanredor.arktrader.data.model.response

import com.lanredor.arktrader.data.model.Bank

data class GetBanksResponse(val data: List<Bank>?)
