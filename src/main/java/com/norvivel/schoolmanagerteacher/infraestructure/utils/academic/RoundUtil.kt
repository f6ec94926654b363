/*
 * Rounds a grade by a study program's settings, using the criteria, unit or subject set chosen by
 * TypeSubjectGrade. The grade first passes a series of early exits: no rounding direction or both
 * directions set, a non-positive grade, a failing grade without failing-grade rounding, or a grade
 * above the base rating. A grade that passes them all has its decimal digits cut and rounded as
 * text from the Float's string form. The returned flag marks grades produced by rounding or raised
 * to the minimum rating.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.academic

import com.norvivel.schoolmanagerteacher.services.response.academic.StudyProgramResponse

class RoundUtil
{
	fun RoundingSubjectGrade(subjectGrade: Float = 0f, studyProgram: StudyProgramResponse, typeSubjectGrade: TypeSubjectGrade): Pair<Float, Boolean>
	{
		var tempSubjectGrade = subjectGrade
		
		var roundUpCriteria = false
		var roundDownCriteria = false
		var numberOfDecimalsCriteria = 0
		var numberOfRoundCriteria = 0f
		var failingGradeRoundingCriteria = false
		
		// The enum has three values and one block matches each, so the defaults above are always
		// overwritten.
		if(typeSubjectGrade == TypeSubjectGrade.CRITERIA)
		{
			roundUpCriteria = studyProgram.roundUpCriteria                          //Redondear hacia arriba
			roundDownCriteria = studyProgram.roundDownCriteria                      //Redondear hacia abajo
			numberOfDecimalsCriteria = studyProgram.numberOfDecimalsCriteria        //Número de decimales a redondear.
			numberOfRoundCriteria = studyProgram.numberOfRoundCriteria              //Número a partir del cual se redondea hacia arriba
			failingGradeRoundingCriteria = studyProgram.failingGradeRoundingCriteria  //Redondeo de calificaciones reprobadas
		}
		
		if(typeSubjectGrade == TypeSubjectGrade.UNITY)
		{
			roundUpCriteria = studyProgram.roundUpUnity
			roundDownCriteria = studyProgram.roundDownUnity
			numberOfDecimalsCriteria = studyProgram.numberOfDecimalsUnity
			numberOfRoundCriteria = studyProgram.numberOfRoundUnity
			failingGradeRoundingCriteria = studyProgram.failingGradeRoundingUnity
		}
		
		if(typeSubjectGrade == TypeSubjectGrade.SUBJECT)
		{
			roundUpCriteria = studyProgram.roundUpSubject
			roundDownCriteria = studyProgram.roundDownSubject
			numberOfDecimalsCriteria = studyProgram.numberOfDecimalsSubject
			numberOfRoundCriteria = studyProgram.numberOfRoundSubject
			failingGradeRoundingCriteria = studyProgram.failingGradeRoundingSubject
		}
		
		// With no direction enabled the grade is not rounded, but a unit grade below minRating is
		// raised to minRating and flagged.
		if(!roundUpCriteria && !roundDownCriteria) //NO Redondeo hacia arriba y No Redondeo hacia abajo
		{
			return if(tempSubjectGrade < studyProgram.minRating && typeSubjectGrade == TypeSubjectGrade.UNITY)
			{
				Pair(studyProgram.minRating, true)
			}
			else
			{
				Pair(tempSubjectGrade, false)
			}
		}
		
		// Both directions enabled is treated the same as neither: no rounding, only the unit
		// minimum lift.
		if(roundUpCriteria && roundDownCriteria) //Redondeo hacia arriba y Redondeo hacia abajo
		{
			return if(tempSubjectGrade < studyProgram.minRating && typeSubjectGrade == TypeSubjectGrade.UNITY)
			{
				Pair(studyProgram.minRating, true)
			}
			else
			{
				Pair(tempSubjectGrade, false)
			}
		}
		
		// Zero or negative grades are returned as they are.
		if(tempSubjectGrade <= 0)
		{
			return Pair(tempSubjectGrade, false)
		}
		
		// Unit and subject grades below a positive minRating stay unrounded unless failing-grade
		// rounding is on; criteria grades skip this check.
		if(typeSubjectGrade != TypeSubjectGrade.CRITERIA)
		{
			if(studyProgram.minRating > 0)
			{
				if(tempSubjectGrade < studyProgram.minRating)
				{
					if(!failingGradeRoundingCriteria)
					{
						return  Pair(tempSubjectGrade, false)
					}
				}
			}
		}
		
		// Grades above baseRating are returned unchanged.
		if(tempSubjectGrade > studyProgram.baseRating)
		{
			return Pair(tempSubjectGrade, false)
		}
		
		// Split the grade into integer and decimal digits
		val tempGradeString = tempSubjectGrade.toString().split(".")
		var tempSubjectGradeString: String
		
		// For example, 8.47f splits into "8" and "47".
		if(tempGradeString.size == 2)
		{
			var tempSubjectGradeInt = tempGradeString[0].toInt()
			tempSubjectGradeString = tempGradeString[1]
			var tempDecimalsList = tempSubjectGradeString.toCharArray()
			
			var sizeDecimalGrade = tempSubjectGradeString.length
			var listDecimals = arrayListOf<String>()
			
			// With zero decimals only the first decimal digit counts, e.g. roundNumber 5 makes 8.6
			// become 9.0 when rounding up.
			if(numberOfDecimalsCriteria <= 0)
			{
				var decimalGrade = 0
				if(tempDecimalsList.isNotEmpty())
				{
					decimalGrade = tempDecimalsList[0].toString().toInt()
				}
				
				if(decimalGrade >= numberOfRoundCriteria)
				{
					if(roundUpCriteria)
					{
						return Pair(tempSubjectGradeInt + 1f, true)
					}
				}
				
				// Otherwise the grade is cut to its integer part, e.g. 8.4 gives 8.0 flagged true,
				// while 8.0 stays 8.0 flagged false.
				tempSubjectGrade = tempSubjectGradeInt.toFloat()
				if(tempSubjectGrade != subjectGrade)
				{
					return Pair(tempSubjectGrade.toFloat(), true)
				}
				
				return Pair(tempSubjectGrade.toFloat(), false)
			}
			
			// Runs only when there are more decimals than allowed; otherwise the grade is returned
			// unchanged below.
			if(numberOfDecimalsCriteria < sizeDecimalGrade)
			{
			    var tempRoundSliceCriteria = ""
				var decimalGrade = 0
				var cont = 0
				
				// Keep the first decimals; the next digit decides the rounding
				for(value in tempDecimalsList)
				{
					decimalGrade = value.toString().toInt()
					cont++
					
					if(cont == numberOfDecimalsCriteria + 1)
					{
						break
					}
					
					listDecimals += value.toString()
					tempRoundSliceCriteria += value
				}
				
				var roundGrade = tempRoundSliceCriteria
				// decimalGrade holds the first digit past the kept ones, e.g. with one decimal
				// 8.47 keeps "4" and tests 7.
				if(decimalGrade >= numberOfRoundCriteria)
				{
					if(roundUpCriteria)
					{
						var roundGradeInt = roundGrade.toInt()
						roundGradeInt ++
						
						roundGrade = roundGradeInt.toString().padStart(listDecimals.size, '0')
						if(roundGrade.length > listDecimals.size)
						{
							roundGrade = "0"
							tempSubjectGradeInt ++
						}
					}
				}
				
				// Without rounding up, the extra digits are dropped, so 8.47 with one decimal
				// gives 8.4.
				tempSubjectGrade = "${tempSubjectGradeInt}.${roundGrade}".toFloat()
				return  Pair(tempSubjectGrade, true)
			}
			
			return  Pair(tempSubjectGrade, false)
		}
		
		// A string without a dot leaves the grade as it is.
		if(tempGradeString.size == 1)
		{
			return  Pair(tempSubjectGrade, false)
		}
		
		return  Pair(tempSubjectGrade, false)
	}
}
