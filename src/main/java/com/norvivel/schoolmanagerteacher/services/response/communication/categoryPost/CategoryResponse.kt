package com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost

/**
 * Categoria de publicaciones; system marca las categorias propias del sistema
 */
class CategoryResponse {
    var _id: String = ""
    var name: String = ""
    var system: Boolean = false
}
