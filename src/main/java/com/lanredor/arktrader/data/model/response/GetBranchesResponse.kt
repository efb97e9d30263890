/*
 * Wrapper for the branches reply; data stays null when the JSON lacks it.
 */
package com.lanredor.arktrader.data.model.response

import com.lanredor.arktrader.data.model.Branch

data class GetBranchesResponse(val data: List<Branch>?)
