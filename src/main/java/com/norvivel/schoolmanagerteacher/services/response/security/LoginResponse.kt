package com.norvivel.schoolmanagerteacher.services.response.security

import com.norvivel.schoolmanagerteacher.services.response.academic.EmployeeLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.TutorLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.uploadFileResponse.AvatarResponse

import java.util.ArrayList

/**
 * Tutor, Alumn, Employee and Teacher are nullable, so any may be absent and need null checks.
 */
class LoginResponse {
    var IdUser: String = ""
    var Login: String = ""
    var SerialUser: Int = 0
    var Token: String = ""
    var ServiceCode: String = ""
    var Permissions = ArrayList<PermissionResponse>()
    var IsPremium: Boolean = false
    var IsRolPermissionActive: Boolean = false
    var Tutor: TutorLoginResponse? = null
    var Alumn: AlumnLoginResponse? = null
    var HasPermissionDoor: Boolean = false
    var Employee: EmployeeLoginResponse? = null
    var Teacher: TeacherLoginResponse? = null
    var Campus = ArrayList<String>()
    /**
     * Avatar, Permissions and Campus start non-null and empty.
     */
    var Avatar: AvatarResponse = AvatarResponse()
    /**
     * Unlike Campus, this list starts null rather than empty.
     */
    var JobPositionInformation: ArrayList<JobPositionInformationResponse>? = null
}
