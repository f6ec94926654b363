package com.norvivel.schoolmanagerteacher.models.adapters.post

/**
 * Publicacion de la linea de tiempo o del muro. isMood/likeCount son la reaccion del usuario y el
 * total de reacciones; isHighFive/isHighFiveCount/isElysianCount el detalle de reacciones que da
 * el servidor; logo e ins son el logo y el nombre de la institucion; readed marca la publicacion
 * como leida.
 */
data class PostAdapterModel(
    var idPost: String = "",
    var user: UserCommunicationAdapter = UserCommunicationAdapter(),
    var post: String = "",
    var time: String = "",
    var media: List<PostMediaAdapterModel> = listOf(),
    var attach: List<PostMediaAdapterModel> = listOf(),
    var addMedia: Boolean = false,
    var isMood: Boolean = false,
    var likeCount: Int = 0,
    var commentaryCount: Int = 0,
    var isHighFive: Boolean = false,
    var isHighFiveCount: Int = 0,
    var isElysianCount: Int = 0,
    var isMyPost: Boolean = false,
    var isPremium: Boolean? = false,
    var logo: String = "",
    var ins: String = "",
    var config: PostConfigAdapter = PostConfigAdapter(),
    var readed: Boolean = false,
)
