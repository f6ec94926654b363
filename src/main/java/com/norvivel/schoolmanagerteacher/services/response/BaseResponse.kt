package com.norvivel.schoolmanagerteacher.services.response

import java.util.ArrayList

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class BaseResponse: OpenBaseResponse() {
    /**
     * Records holds untyped elements, so readers must check or cast each element.
     */
    var records: List<@Contextual Any?> = ArrayList<Any>()
}
