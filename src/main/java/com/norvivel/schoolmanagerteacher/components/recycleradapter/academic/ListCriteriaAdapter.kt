/*
 * Shows one row per grading criterion of a unit, lets the teacher type each criterion's value, and
 * recomputes that criterion's grade and the unit total on every keystroke. onBindViewHolder fills
 * a row from its CriteriaAdapterModel and sets the row's enabled, icon and stroke state. It then
 * attaches a TextWatcher that scales the typed value by the criterion percentage, rounds it
 * through RoundUtil and writes the result back into the model. The watcher then sums all rows,
 * rounds the unit total, stores it in every model and notifies the listener. The models in
 * adapterModel are the shared state: the watcher mutates them in place, and getListAdapter hands
 * out that same list.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.academic

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.academic.RoundUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.academic.TypeSubjectGrade
import com.norvivel.schoolmanagerteacher.models.adapters.academic.CriteriaAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.academic.RoundingSubjectGradeRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * baseRating of 10 makes each criterion grade be divided by 10. isCaptureFree chooses whether the
 * typed value is a score capped at the percentage or a 0–100 value scaled by it. tvTotal and
 * tvTotalBeforeRound sit outside the list and are written only by the row watcher.
 */
class ListCriteriaAdapter(
    private var adapterModel: MutableList<CriteriaAdapterModel>,
    private val listener: OnItemCLickListener,
    private val baseRating: Float,
    private val isCaptureFree: Boolean,
    private val tvTotal: TextView,
    private val servicesWS: ServicesWS,
    private val util: Utilities,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val round: RoundUtil,
    private val tvTotalBeforeRound: TextView
) :
    RecyclerView.Adapter<ListCriteriaAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val title: TextView = itemView.findViewById(R.id.txtCriteria)
        val cv: MaterialCardView = itemView.findViewById(R.id.cvItem)
        val percentage: TextView = itemView.findViewById(R.id.txtPercentageCriteriaValue)
        val value: EditText = itemView.findViewById(R.id.inputValue)
        val valueCalculate: TextView = itemView.findViewById(R.id.txtValueCalculate)
        val valueCalculateBeforeRound: TextView = itemView.findViewById(R.id.txtValueCalculateBeforeRound)
        val imgAssistDet: ImageView = itemView.findViewById(R.id.imgAssistanceDetail)
        val imgWarning: ImageView = itemView.findViewById(R.id.imgWarning)
        /**
         * Captured when the holder is created, so a recycled row that earlier showed a saved
         * criterion can get its original border back.
         */
        val defaultStrokeColor: Int = cv.strokeColor


        init {
            itemView.setOnClickListener {
                it.setOnClickListener(this)
            }

            cv.setOnClickListener(this)
            imgWarning.setOnClickListener(this)
        }

        /**
         * Any click on the card or the warning icon ends up here, and the adapter position picks
         * the model.
         */
        override fun onClick(v: View?) {
            val position = bindingAdapterPosition
            when (v?.id) {
                R.id.cvItem -> {
                    val title = adapterModel[position].title.uppercase()
                    // Both sides are upper-cased, so the title match ignores case, as in
                    // onBindViewHolder.
                    val titleAssist = "Asistencia".uppercase()
                    // The card reports a click only for the attendance row, and only once its unit
                    // is finished.
                    if (title == titleAssist && adapterModel[position].unitFinish) {
                        listener.onItemAssistanceDetailClick(v, position, adapterModel[position])
                    }
                }

                R.id.imgEvent -> listener.onItemRemoveClick(v, position, adapterModel[position])
                R.id.imgWarning -> listener.onItemAssistanceDangerClick(
                    v,
                    position,
                    adapterModel[position]
                )
            }
        }

    }

    interface OnItemCLickListener {
        fun onItemClick(v: View, data: CriteriaAdapterModel)
        fun onItemRemoveClick(v: View?, position: Int, data: CriteriaAdapterModel)
        fun onItemAssistanceDetailClick(v: View?, position: Int, data: CriteriaAdapterModel)
        fun onItemAssistanceDangerClick(v: View?, position: Int, data: CriteriaAdapterModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_subject_grade_criteria_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A recycled row keeps the watcher of the row it showed before; it is removed first.
        (holder.value.tag as? TextWatcher)?.let { holder.value.removeTextChangedListener(it) }
        val model = adapterModel[position]
        holder.title.text = model.title
        holder.percentage.text = "${model.percentageOriginal} %"
        // Created per bind and captured by this row's watcher, so it only carries values between
        // calls of that one watcher.
        var subjectGradeCriteria = 0.0f
        // Every bind first resets visibility, enabled state and border, because a recycled holder
        // still shows whatever the previous row set.
        holder.valueCalculateBeforeRound.visibility = View.INVISIBLE
        holder.imgAssistDet.visibility = View.INVISIBLE
        holder.imgWarning.visibility = View.GONE
        holder.value.isEnabled = true
        holder.cv.strokeColor = holder.defaultStrokeColor

        val titleAssistance = "Asistencia".uppercase()
        if (model.title.uppercase() == titleAssistance) {
            // The attendance value is not typed by the teacher, so its field stays disabled.
            holder.value.isEnabled = false

            if (model.unitFinish)
                holder.imgAssistDet.visibility = View.VISIBLE
        }

        // For a saved row, captureAdmin true locks the field, draws a red border and shows the
        // warning icon. captureAdmin false only changes the border color.
        if (model.isSaved) {
            when (model.captureAdmin) {
                true -> {
                    holder.value.isEnabled = false
                    holder.cv.strokeColor = holder.cv.context.getColor(R.color.red)
                    holder.imgWarning.visibility = View.VISIBLE

                }

                false -> holder.cv.strokeColor =
                    holder.cv.context.getColor(R.color.StatusComplete)
            }
        }


        // Null or negative values leave the field empty. This setText runs before the new watcher
        // is attached and after the old one is removed, so binding does not trigger a
        // recalculation.
        if (model.value != null && model.value!! >= 0) {
            holder.value.setText(model.value.toString())
            holder.valueCalculate.text = model.subjectGrade.toString()
            holder.valueCalculateBeforeRound.text = ""
            // A subjectGradeBeforeRound of 0 means the grade was not rounded (the watcher stores
            // 0f in that case), so the label stays hidden.
            if (model.subjectGradeBeforeRound > 0) {
                holder.valueCalculateBeforeRound.visibility = View.VISIBLE
                holder.valueCalculateBeforeRound.text = "(${model.subjectGradeBeforeRound})"
            }
        } else {
            holder.value.setText("")
            holder.valueCalculate.text = ""
        }


        // The watcher is stored in the field's tag so that the next bind of this holder can find
        // and remove it.
        holder.value.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //Oculta Etiqueta de valor Original
                holder.valueCalculateBeforeRound.visibility = View.INVISIBLE
                tvTotalBeforeRound.visibility = View.INVISIBLE
                //Obtiene valor capturado
                val inRange = holder.value.text.toString()
                // An empty or blank field counts as no value and contributes 0, and so does text
                // that is not a number.
                val value = if (inRange.isNullOrEmpty() || inRange.isBlank()) null else inRange.toFloatOrNull()

                val pct = model.percentageOriginal.toFloat()
                // With isCaptureFree, pct 30 and a typed 45 give 30. Without it, a typed 80 with
                // pct 30 gives 80 * 30 / 100 = 24. An empty field gives 0.
                subjectGradeCriteria = if (value != null)
                    when (isCaptureFree) {
                        true -> if (value > pct) pct else value
                        false -> (value * pct/100)
                    }
                else
                    (0 * pct/100)


                //valido si el valor es mayor al porcentaje del criterio
                if (value != null && isCaptureFree) {
                    // Replacing the text fires this watcher again with the capped value, so this
                    // pass stops and lets that call do the work. For pct 12.5 the text becomes
                    // "12".
                    if (value > pct) {
                        holder.value.setText(pct.toInt().toString())
                        return
                    }
                }


                /** **--RESCATA VALOR CALCULADO DEL CRITERIO--** */
                if (baseRating == 10f) {
                    // On a base of 10, a criterion grade of 24 becomes 2.4.
                    subjectGradeCriteria /= 10
                }
                //get Rounding Parcial
                val (valueAfterRoundParcial, apprAtParcial) = round.RoundingSubjectGrade(subjectGradeCriteria, model.studyProgram!!, TypeSubjectGrade.CRITERIA)

                if (apprAtParcial) {
                    //Asigno valor redondeado
                    model.subjectGradeBeforeRound = subjectGradeCriteria //Valor original sin redondear
                    model.subjectGrade = valueAfterRoundParcial //Valor despues de redondear
                    holder.valueCalculateBeforeRound.visibility = View.VISIBLE
                    holder.valueCalculateBeforeRound.text = "(${model.subjectGradeBeforeRound})"
                }
                else {
                    // Storing 0 here is what tells a later bind that there is no unrounded value
                    // to show.
                    model.subjectGradeBeforeRound = 0f
                    model.subjectGrade = subjectGradeCriteria
                    holder.valueCalculateBeforeRound.text = ""
                }

                holder.valueCalculate.text = model.subjectGrade.toString()
                // An empty or non-numeric field stores null, which a later bind shows as an empty
                // field.
                model.value = value


                // The unit total sums every row's latest subjectGrade, so rows not being edited
                // count with their stored grade. It is summed as decimals (3.75 + 2.7 + 1.2 is 7.65,
                // where Floats give 7.6499996), since RoundUtil rounds the digits of its text.
                val newTotal = adapterModel.sumOf { it.subjectGrade.toBigDecimal() }.toFloat()

                // If the unit total is not rounded, it is shown as is, and 0 is stored as its
                // unrounded value.
                var finalValue = newTotal
                var oldValue = 0f

                /** Calificación Unidad Redondeo */
                //Obtengo valor Parcial Redondeado
                val (valueAfterRound, appr) = round.RoundingSubjectGrade(newTotal, model.studyProgram!!, TypeSubjectGrade.UNITY)

                //validar Valor Original Unidad
                if (appr){
                    tvTotalBeforeRound.visibility = View.VISIBLE
                    oldValue = newTotal
                    finalValue = valueAfterRound
                    tvTotalBeforeRound.text = "($newTotal)"
                } else tvTotalBeforeRound.text = ""

                //Asignar nuevo valor del parcial redondeado
                for (item in adapterModel) {
                    item.subjectGradeUnity = finalValue
                    item.subjectGradeUnityBeforeRound = oldValue
                }
                tvTotal.text = finalValue.toString()
                // Called only after all models are updated, so the listener sees the new criterion
                // grade and unit total.
                listener.onItemClick(holder.percentage.rootView, model)
            }

            override fun afterTextChanged(s: Editable?) {}
        }.also { holder.value.tag = it })
    }

    override fun getItemCount(): Int {
        return adapterModel.size
    }


    /**
     * notifyDataSetChanged rebinds every visible row, so each row gets a fresh watcher for its
     * current model.
     */
    fun addAll(listAll: List<CriteriaAdapterModel>) {
        adapterModel.addAll(listAll)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    fun add(item: CriteriaAdapterModel) {
        adapterModel.add(item)
        notifyItemInserted(adapterModel.size)
        notifyDataSetChanged()
    }

    /**
     * The index must lie within the list, or removeAt throws. The following full refresh rebinds
     * the remaining rows.
     */
    fun remove(index: Int) {
        adapterModel.removeAt(index)
        notifyItemRemoved(adapterModel.size)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so it reflects edits made by the row watchers. Changing it
     * directly sends no notification to the RecyclerView.
     */
    fun getListAdapter(): List<CriteriaAdapterModel> {

        return adapterModel
    }

    /* Servicio que consulta el redondeo de calificaciones */
    private fun roundingSubjectGrade(request: RoundingSubjectGradeRequest) {
        // LifecycleCoroutineScope runs on the main thread and is cancelled with its lifecycle.
        // Only the service call is moved to Dispatchers.IO.
        lifecycleScope.launch {
            try{
                val response = withContext(Dispatchers.IO) {
                    val requestService = servicesWS.subjectGradeService()
                    requestService.roundingSubjectGrade(request)
                }

                // The body is parsed before the status is checked, so a result that is not valid
                // JSON throws and falls into the catch for any status.
                val bodyResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK){
                    when (bodyResponse.code) {
                        "999" -> {

                        }
                    }
                }
            } catch (e: Exception) {


            }
        }
    }
}
