package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import com.norvivel.schoolmanagerteacher.infraestructure.utils.Main
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SupportTicketDataLoader(
    private val scope: CoroutineScope,
    private val sheet: SupportTicketBottomSheet
) {

    // Starts all three requests at once, waits for each, then updates the UI on the main thread.
    suspend fun load() {
        // Each fetch runs in the given scope, so cancelling that scope also cancels requests still
        // pending.
        val deferredCategory = scope.async { fetchCategory(sheet) }
        val deferredAgents = scope.async { fetchAgents(sheet) }
        val deferredPolicy = scope.async { fetchPolicy(sheet) }

        // Await rethrows a failed request's exception, so showLoadedData runs only when all three
        // succeed.
        deferredCategory.await()
        deferredAgents.await()
        deferredPolicy.await()

        Main { showLoadedData(sheet) }
    }
}
