/*
 * Carries a mutable list of message ids, which starts empty.
 */
package com.norvivel.schoolmanagerteacher.services.request.comunication

data class ReadMessageRequest(
    var idMessage: MutableList<String> = mutableListOf(),
)
