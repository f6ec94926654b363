/*
 * Builds a KtorClient and a Utilities from the given context on construction, and declares no
 * methods.
 */
package com.norvivel.schoolmanagerteacher.services.serviceSM.sla

import android.content.Context
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.client.KtorClient

class SlaService(val context: Context){
    private var ktorClient: KtorClient = KtorClient(context)
    private var util: Utilities = Utilities(context)
}
