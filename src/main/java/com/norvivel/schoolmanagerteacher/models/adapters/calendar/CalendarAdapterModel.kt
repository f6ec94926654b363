package com.norvivel.schoolmanagerteacher.models.adapters.calendar

/**
 * Modelo de adaptador para ítems de calendario.
 * Representa una fecha individual o un rango de fechas.
 *
 * @param Date Fecha o inicio del rango (String)
 * @param EndDate Fecha de fin del rango (String)
 * @param IsSelected Indica si la fecha está seleccionada
 * @param IsRange Indica si el ítem representa un rango de fechas
 * @param Color Color del ítem (String)
 */
data class CalendarAdapterModel(
    var date: String = "",
    var endDate: String = "",
    var isSelected: Boolean = false,
    var isRange: Boolean = false,
    var color: String = ""
)
