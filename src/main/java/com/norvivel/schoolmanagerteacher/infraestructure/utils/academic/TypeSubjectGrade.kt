/*
 * Selects which study-program rounding settings RoundUtil applies: criteria, subject or unit.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.academic

enum class TypeSubjectGrade
{
	CRITERIA,
	SUBJECT,
	UNITY
}
