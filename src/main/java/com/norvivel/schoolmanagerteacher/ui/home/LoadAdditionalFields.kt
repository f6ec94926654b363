package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.loadAdditionalFields(input: FindAdditionalFieldsValueRequest) {
    val response: ClientResponse = servicesWS.academicService().findAdditionalFieldValues(input)
    // The body is parsed before the status check, so non-OK bodies are parsed too, then dropped.
    val responseData = BaseResponse::class.java.let {
        util.gson.fromJson(response.result, it)
    }
    // The parsed data only reaches the UI when the call itself succeeded
    if (response.status == HttpStatusCode.OK) {
        // Non-OK statuses end silently; handleData runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            handleData(responseData!!)
        }
    }
}
