/*
 * Holds a teacher's login identity and contact details in val properties that, unlike the other
 * responses here, cannot be reassigned.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class TeacherLoginResponse
{
    val idTeacher:String = ""
    val idEmployee:String = ""
    val code:String = ""
    val lastName:String = ""
    val motherLastName:String = ""
    val name:String = ""
    val phoneCel:String = ""
    val email:String = ""
}
