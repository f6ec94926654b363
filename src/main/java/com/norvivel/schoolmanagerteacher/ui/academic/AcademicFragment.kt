/*
 * A Fragment that shows two menu cards, one for schedules and one for academic setup, each of
 * which opens its own activity. onCreateView inflates the view binding and creates the helper
 * objects from the view's context. It then fills each card's icon, title and subtitle and attaches
 * the click handlers. The binding exists only between onCreateView and onDestroyView, so every
 * helper call that touches views must run inside that window.
 */
package com.norvivel.schoolmanagerteacher.ui.academic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.AcademicFragmentLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.ImageUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.ui.schedule.ScheduleActivity

class AcademicFragment : Fragment(), View.OnClickListener
{
    private var _binding: AcademicFragmentLayoutBinding? = null

    private lateinit var servicesWS : ServicesWS
    private lateinit var util : Utilities
    private lateinit var resolverMessage: ResolverMessage
    private lateinit var imageUtil: ImageUtil

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = AcademicFragmentLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The helpers are rebuilt on every onCreateView, so each new view gets instances bound to
        // its own context.
        util = Utilities(binding.root.context)
        servicesWS = ServicesWS(binding.root.context)
        imageUtil = ImageUtil(binding.root.context)
        resolverMessage = ResolverMessage(binding.root.context)

        // Both calls read the binding, so they must run after the inflate above.
        setDataInit()
        componentEvent()

        return root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding drops the view references once the view is destroyed, and any
        // later access to binding throws.
        _binding = null
    }

    private fun setDataInit(){
        //Schedules
        binding.itemConfigurationSchedule.imgIcon.setImageResource(R.drawable.ic_time_24)
        binding.itemConfigurationSchedule.lblTitle.setText(R.string.schedule)
        binding.itemConfigurationSchedule.lblSubtitle.setText(R.string.checkSchedulesDetailsSubject)

        // Academic
        binding.itemConfigurationAcademic.imgIcon.setImageResource(R.drawable.ic_school_24)
        binding.itemConfigurationAcademic.lblTitle.setText(R.string.academic)
        binding.itemConfigurationAcademic.lblSubtitle.setText(R.string.academicConfigure)
    }

    private fun componentEvent(){
        // Both included items hold a card with the same id cvListItemView, so each lookup is
        // limited to its own grpItem to get the right card.
        val cvItem : CardView = binding.itemConfigurationSchedule.grpItem.findViewById(R.id.cvListItemView)
        val cvLogout : CardView = binding.itemConfigurationAcademic.grpItem.findViewById(R.id.cvListItemView)
        cvItem.setOnClickListener {
            startActivity(Intent(context, ScheduleActivity::class.java))
        }
        cvLogout.setOnClickListener {
            startActivity(Intent(context, AcademicTeacherTeachesActivity::class.java))
        }
    }

    override fun onClick(view: View?){
    }
}
