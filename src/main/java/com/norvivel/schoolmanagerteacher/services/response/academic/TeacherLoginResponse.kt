package com.norvivel.schoolmanagerteacher.services.response.academic

class TeacherLoginResponse
{
    // Read-only vals default to empty; Kotlin code cannot reassign them afterward.
    val IdTeacher:String = ""
    val IdEmployee:String = ""
    val Code:String = ""
    val LastName:String = ""
    val MotherLastName:String = ""
    val Name:String = ""
    val PhoneCel:String = ""
    val Email:String = ""
}
