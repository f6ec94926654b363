package com.norvivel.schoolmanagerteacher.ui.delivery

import com.norvivel.schoolmanagerteacher.models.adapters.delivery.DeliveryAlumnAdapterModel

/**
 * Comparador del objeto adapter para ordenar la coleccion respecto a la distancia
 *
 * */
class DeliveryDistanceComparator<T> : Comparator<T> {

    /**
     * Sorts ascending by distance, nearest first; any item that is not a DeliveryAlumnAdapterModel
     * throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as DeliveryAlumnAdapterModel).distance,
            (o2 as DeliveryAlumnAdapterModel).distance
        )
    }
}
