package com.norvivel.schoolmanagerteacher.infraestructure

import java.util.Locale

/**
 * Only the first character changes, and an empty string comes back empty. Title case follows the
 * device's default locale, so the same input can capitalize differently on different devices.
 */
fun String.capitalized(): String {
    return this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString()
    }
}
