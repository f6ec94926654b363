package com.norvivel.schoolmanagerteacher.services.request.comunication.post

/**
 * Parametro adicional de una publicacion; ningun llamador lo llena todavia, la lista se envia vacia.
 */
class PostParameterRequest
