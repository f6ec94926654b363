/*
 * Holds the data of one logged-in user: identity, token, permissions, campus ids, avatar and
 * optional tutor, alumn, employee or teacher objects.
 */
package com.norvivel.schoolmanagerteacher.services.response.security

import com.norvivel.schoolmanagerteacher.services.response.academic.EmployeeLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.AlumnLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.alumn.TutorLoginResponse
import com.norvivel.schoolmanagerteacher.services.response.uploadFileResponse.AvatarResponse

import java.util.ArrayList

class LoginResponse {
    var idUser: String = ""
    var login: String = ""
    /**
     * Numeric user serial, kept separately from the string idUser.
     */
    var serialUser: Int = 0
    var token: String = ""
    var serviceCode: String = ""
    var permissions = ArrayList<PermissionResponse>()
    var isPremium: Boolean = false
    var isRolPermissionActive: Boolean = false
    /**
     * These role objects start null, so readers must null-check each one before use.
     */
    var tutor: TutorLoginResponse? = null
    var alumn: AlumnLoginResponse? = null
    var hasPermissionDoor: Boolean = false
    var employee: EmployeeLoginResponse? = null
    var teacher: TeacherLoginResponse? = null
    var campus = ArrayList<String>()
    var avatar: AvatarResponse = AvatarResponse()
    /**
     * Unlike permissions and campus, which start as empty lists, this list starts as null.
     */
    var jobPositionInformation: ArrayList<JobPositionInformationResponse>? = null
}
