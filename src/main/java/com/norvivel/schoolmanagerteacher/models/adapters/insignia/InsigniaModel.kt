/*
 * Holds one insignia entry with its codes, points and flags; isNew defaults to true and the other
 * flags default to false.
 */
package com.norvivel.schoolmanagerteacher.models.adapters.insignia

class InsigniaModel(
    var id:String="",
    var idTeacherInsignia:String="",
    var code:String="",
    var description:String="",
    var point:Int = 0,
    var isPositive: Boolean = false,
    var isCheked: Boolean = false,
    var enableDelete: Boolean = false,
    var isNew: Boolean = true,
) {
}
