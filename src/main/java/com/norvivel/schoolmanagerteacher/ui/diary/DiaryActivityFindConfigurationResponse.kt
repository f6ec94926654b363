/*
 * Suspending extension on DiaryActivity that takes the configuration service from servicesWS,
 * passes the ConfigurationRequest to findConfiguration and returns that ClientResponse.
 */
package com.norvivel.schoolmanagerteacher.ui.diary

import com.norvivel.schoolmanagerteacher.services.request.configuration.ConfigurationRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse

internal suspend fun DiaryActivity.findConfigurationResponse(request: ConfigurationRequest): ClientResponse {
    val service = servicesWS.configurationService()
    return service.findConfiguration(request)
}
