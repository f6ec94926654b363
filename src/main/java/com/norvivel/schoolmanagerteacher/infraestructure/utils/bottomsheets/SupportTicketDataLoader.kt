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
        val deferredCategory = scope.async { sheet.findCategory() }
        val deferredAgents = scope.async { sheet.findAgents() }
        val deferredPolicy = scope.async { sheet.findPolicy() }

        // Await rethrows a failed request's exception, so loadCategory (the categories that the
        // agents are configured for, and the policies) runs only when all three succeed.
        deferredCategory.await()
        deferredAgents.await()
        deferredPolicy.await()

        Main { sheet.loadCategory() }
    }
}
