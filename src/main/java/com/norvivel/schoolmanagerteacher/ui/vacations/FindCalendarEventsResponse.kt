/*
 * Runs the calendar-events request through servicesWS on the IO dispatcher and hands its
 * ClientResponse back to the suspended caller.
 */
package com.norvivel.schoolmanagerteacher.ui.vacations

import com.norvivel.schoolmanagerteacher.services.request.humanResources.FindCalendarEventsRequest
import com.norvivel.schoolmanagerteacher.services.response.ClientResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VacationActivity.findCalendarEventsResponse(requestClass: FindCalendarEventsRequest): ClientResponse {
    // withContext suspends the caller until the call finishes, then resumes it on its own
    // dispatcher.
    return  withContext(Dispatchers.IO) {
        servicesWS.vacationEmployee().findCalendarEvents(requestClass)
    }
}
