/*
 * Replaces every digit with '*', drops the last four characters, then appends the original last
 * four after a space.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.String

class StringUtil {

    fun CardFormat(card: String): String {
        val filterLast4 = card.takeLast(4)
        val filterReplace =
            Regex("[0-9]").replace(card, "*").run { if (this.length > 4) take(length - 4) else this }
        return "$filterReplace $filterLast4"
    }

}
