package com.norvivel.schoolmanagerteacher.ui.home

import com.norvivel.schoolmanagerteacher.services.request.academic.FindAdditionalFieldsValueRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.loadAdditionalFields(input: FindAdditionalFieldsValueRequest) {
    val response: ClientResponse = servicesWS.academicService().findAdditionalFieldValues(input)
    // The body is parsed only when the call itself succeeded; non-OK statuses end silently
    if (response.status == HttpStatusCode.OK) {
        val responseData = BaseResponse::class.java.let {
            util.gson.fromJson(response.result, it)
        }
        // handleData runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            handleData(responseData!!)
        }
    }
}
