package com.norvivel.schoolmanagerteacher.models.adapters.insignia

/**
 * IsNew defaults to true, while every other flag starts false.
 */
class InsigniaModel(
    var Id:String="",
    var IdTeacherInsignia:String="",
    var Code:String="",
    var Description:String="",
    var Point:Int = 0,
    var IsPositive: Boolean = false,
    var IsCheked: Boolean = false,
    var EnableDelete: Boolean = false,
    var IsNew: Boolean = true,
) {
}
