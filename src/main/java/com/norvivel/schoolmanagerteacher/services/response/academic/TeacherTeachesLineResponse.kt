package com.norvivel.schoolmanagerteacher.services.response.academic

class TeacherTeachesLineResponse
{
    var IdTeacherTeachesLine:String = ""
    var TeacherTeachesId:String = ""
    // Hours are plain strings; no time format is enforced here.
    var HourInit:String = ""
    var HourFinish:String = ""
    var Day:Int = 0
    var ClassRoomId:String = ""
    var SchoolSubject: SchoolSubjectResponse? = null
}
