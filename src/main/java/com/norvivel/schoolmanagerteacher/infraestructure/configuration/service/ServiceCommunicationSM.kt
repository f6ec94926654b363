/*
 * Holds request paths for posts, comments, moods, categories and read confirmations as
 * compile-time string constants, each relative with no scheme or host.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.configuration.service

class ServiceCommunicationSM {
    companion object {
        /**
         * LOGIN, USER_SYNC and USER_CREATE repeat strings also declared in ServiceEyraSM; each
         * copy is separate, so editing one leaves the others as they are.
         */
        const val LOGIN = "/security/user/login"
        const val USER_SYNC = "/security/user/sync"
        const val USER_CREATE = "/security/user/create"
        const val POST_POST_COUNT = "/post/post/count"
        const val POST_FIND = "/post/post/find"
        const val POST_CREATE = "/post/post/create"
        const val POST_DELETE = "/post/post/delete"
        const val POST_COMMENT_CREATE = "/post/commentary/create"
        const val POST_COMMENT_FIND = "/post/commentary/find"
        const val POST_COMMENT_DELETE = "/post/commentary/delete"
        const val POST_COMMENTARY_COUNT = "/post/commentary/count"
        const val POST_MOOD_FIND = "/post/mood/find"
        const val POST_MOOD_COUNT = "/post/mood/count"
        const val POST_MOOD_SETMOOD= "/post/mood/setmood"
        const val POST_CATEGORY_FIND= "/post/category/find"
        const val POST_CATEGORY_DESTINATARY_FIND= "/post/category/destinatary"
        /**
         * POST_FIND_SEND uses the postsend segment, unlike the other post lookups.
         */
        const val POST_FIND_SEND = "/post/postsend/find"
        const val POST_READ_CONFIRM = "/post/post/confirm"
    }
}
