package com.norvivel.schoolmanagerteacher.services.response

import java.util.ArrayList

import kotlinx.serialization.Serializable

@Serializable
class BaseResponse: OpenBaseResponse() {
    /**
     * Records is star-typed, so readers must check or cast each element.
     */
    var records: List<*> = ArrayList<Any>()
}
