/*
 * Wraps an organizational tree as a list of nodes, each linking to its parent through parentId.
 */
package com.norvivel.schoolmanagerteacher.services.response.humanResource

class OrganizationalTreeCompleteResponse {
    var nodes: MutableList<OrganizationalTreeResponse> = arrayListOf()
}
