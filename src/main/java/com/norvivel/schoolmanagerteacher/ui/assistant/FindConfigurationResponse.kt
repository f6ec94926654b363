/*
 * Suspend extension on AssistanceRedisignActivity that sends the request to the configuration
 * service's findConfiguration and returns its result unchanged.
 */
package com.norvivel.schoolmanagerteacher.ui.assistant

import com.norvivel.schoolmanagerteacher.services.request.configuration.ConfigurationRequest

 suspend fun AssistanceRedisignActivity.requestConfiguration(requestParameters: ConfigurationRequest)=
      servicesWS.configurationService()
      .findConfiguration(requestParameters)
