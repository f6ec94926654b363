package com.norvivel.schoolmanagerteacher.infraestructure.utils.toast

import android.content.Context
import android.widget.Toast

/**
 * Short informative toasts. The context is only used when a toast is shown, so this can be built
 * as an activity property before the activity is attached.
 */
class SupertToastUtil(val context: Context) {

    fun info(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
