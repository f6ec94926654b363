package com.norvivel.schoolmanagerteacher.services.request.comunication

/**
 * The default list is created fresh for each instance, never shared.
 */
data class ReadMessageRequest(
    var IdMessage: MutableList<String> = mutableListOf(),
)
