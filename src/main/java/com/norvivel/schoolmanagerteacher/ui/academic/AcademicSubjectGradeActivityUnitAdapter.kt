/*
 * Spinner adapter that draws rows whose position is in disabledUnity in gray and all other rows in
 * black. While drawing, it reads and clears the activity's IsPreviousFinalized flag, so
 * disabledUnity can shrink inside getView.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.karumi.dexter.R

class AcademicSubjectGradeActivityUnitAdapter(val activity : AcademicSubjectGradeActivity, var disabledUnity : ArrayList<Int>, items: List<String>) :
    ArrayAdapter<String>(activity, R.layout.support_simple_spinner_dropdown_item, items) {



    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var view = super.getView(position, convertView, parent)
        val v = view as TextView

        // With the flag set, drawing any disabled row removes the first list entry, not the
        // matched position: with [2,3], drawing row 3 removes 2.
        if (disabledUnity.contains(position) == true) {
            if (activity.IsPreviousFinalized) {
                activity.IsPreviousFinalized = false;
                disabledUnity.removeAt(0);
            }  else
            {
                v.setTextColor( ContextCompat.getColor(context, android.R.color.darker_gray) );
                return view}
        }
        // Black is set on every pass because a recycled convertView may still be gray from a
        // disabled row.
        v.setTextColor(ContextCompat.getColor(context, android.R.color.black))


        return view
    }

}
