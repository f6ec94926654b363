/*
 * Mutable holder for one schedule line, with hours, day, classroom and an optional subject.
 */
package com.norvivel.schoolmanagerteacher.services.response.academic

class TeacherTeachesLineResponse
{
    var idTeacherTeachesLine:String = ""
    var teacherTeachesId:String = ""
    // Hours are kept as plain strings, and nothing here checks their format.
    var hourInit:String = ""
    var hourFinish:String = ""
    var day:Int = 0
    var classRoomId:String = ""
    var schoolSubject: SchoolSubjectResponse? = null
}
