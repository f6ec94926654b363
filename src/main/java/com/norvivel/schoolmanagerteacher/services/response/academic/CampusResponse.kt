package com.norvivel.schoolmanagerteacher.services.response.academic

import com.norvivel.schoolmanagerteacher.services.response.address.AddressResponse

class CampusResponse {
    var NameCampus: String = ""
    var IdAddress: String = ""
    var IdCampus: String = ""
    var Address: AddressResponse? = null
    var WorkCenterKeyCampus: String = ""
    /**
     * Ranges and waiting times default to 0, so a missing value reads the same as zero.
     */
    var DeliveryRangeCampus: Int = 0
    var DeliveryRangeHome: Int = 0
    var DeliveryNoticeRangeCampus: Int = 0
    var DeliveryNoticeRangeHome: Int = 0
    var Locations: LocationResponse? = null
    var WaitingTimeHomeDelivery: Int = 0
    var WaitingTimeTopickUp: Int = 0
}
