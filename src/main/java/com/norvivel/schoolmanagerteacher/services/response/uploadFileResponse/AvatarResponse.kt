package com.norvivel.schoolmanagerteacher.services.response.uploadFileResponse

/**
 * Foto de perfil del usuario
 */
class AvatarResponse {
    var idPicture: String = ""
    var url: String = ""
}
