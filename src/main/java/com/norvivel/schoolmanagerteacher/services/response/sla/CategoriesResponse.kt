/*
 * Holds one category's id and name, both empty by default.
 */
package com.norvivel.schoolmanagerteacher.services.response.sla

class CategoriesResponse {
    var idCategory: String  = ""
    var categoryName: String  = ""
}
