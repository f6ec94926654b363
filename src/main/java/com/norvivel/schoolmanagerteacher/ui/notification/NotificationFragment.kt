/*
 * Hosts a four-tab pager of notification pages and, when its view is created, signs in to the
 * communication service and registers the current user there. onCreateView builds the Utilities
 * and ServicesWS helpers and then calls login. On a success code, login stores the returned token
 * and calls createValidation, which builds a UserRequest from stored preferences and hands it to
 * createUser. On success, createUser publishes the returned id through tokenComunication. Network
 * calls run on the IO dispatcher inside lifecycleScope, and every failure path reports through the
 * resolver's messages instead of throwing.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.NotificationFragmentLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.comunication.user.UserRequest
import com.norvivel.schoolmanagerteacher.services.request.security.LoginRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.security.LoginBaseResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationFragment : Fragment(), NavigationActivity.OnReselectedFragment {

    private var _binding: NotificationFragmentLayoutBinding? = null
    /**
     * Non-null view access that is valid only between onCreateView and onDestroyView; it throws
     * outside that window.
     */
    private val binding get() = _binding!!

    private lateinit var servicesWS: ServicesWS
    /**
     * Starts as an empty string and is set to the user id returned by a successful sync in
     * createUser.
     */
    var tokenComunication: MutableLiveData<String> = MutableLiveData("")

    var isAssigned: Boolean = false

    private lateinit var util: Utilities

    /**
     * Written only by createFragment, so it holds the position of the page the adapter last
     * created, which need not be the visible tab.
     */
    var tabSelect = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = NotificationFragmentLayoutBinding.inflate(inflater, container, false)

        // Both helpers must exist before login runs, since its coroutine uses them for the
        // request, the JSON parsing and the preference writes.
        util = Utilities(binding.root.context)
        servicesWS = ServicesWS(binding.root.context)

        login()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not retained; the coroutines here never
        // touch binding, so they can finish after this point.
        _binding = null
    }

    private fun initUI() {
        viewPagerAdapter()
    }

    private fun viewPagerAdapter() {
        binding.viewPagerNotifications.adapter = AdapterViewPager(this)

        // The order must match createFragment's positions: index 0 titles the PostNewsFragment
        // page and index 3 the TabNotificationFragment page.
        val listTitle = listOf(
            requireContext().getString(R.string.noticeCircular),
            requireContext().getString(R.string.ticket),
            requireContext().getString(R.string.assignedTicket),
            requireContext().getString(R.string.notifications)
        )

        TabLayoutMediator(binding.tabLayoutNotificactions, binding.viewPagerNotifications) { tab, position ->
            tab.text = listTitle[position]
        }.attach()
    }

    private fun login() {
        val login = LoginRequest(
            login = "sample.user",
            password = "PASSWORD_PLACEHOLDER"
        )

        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed; the call moves to IO and its result is handled back on the main thread.
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.securityCommunication().login(login)
                }

                // Two checks apply: the HTTP status must be OK and the body's code must be "999".
                // A non-OK status gets the generic "005" message, while an OK status with another
                // code is reported by that code.
                if (response.status == HttpStatusCode.OK) {
                    val data = util.gson.fromJson(response.result, LoginBaseResponse::class.java)

                    if (data.code == "999") {
                        // The token is stored before the user sync starts.
                        util.preferences?.addPreference("SMTOKENCOMMUNICATION", data.records.token)

                        createValidation()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            data.code
                        )
                    }
                } else {
                    util.resolverMessage?.messageApp("005")
                }
            } catch (ex: Exception) {
                util.resolverMessage?.messageApp("005")
            }
        }
    }

    private fun createValidation() {
        // Preference values go through toString, so a missing value or absent preferences becomes
        // the text "null" rather than failing.
        val userAccessId = util.preferences?.getPreference("SMUSERACCESSID")

        // For example, an employee who is not a teacher gets SMUSERID and role EMPLOYEE, and a
        // teacher gets SMTEACHEREMPLOYEEUSERID and role TEACHER. A user who is neither gets an
        // empty id and role EMPLOYEE.
        var userId = if (util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true) {
            util.preferences?.getPreference("SMUSERID").toString()
        } else ""

        // A teacher's employee user id takes precedence over the employee id
        if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            userId = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }

        val profileName = util.preferences?.getPreference("SMPROFILENAME")
        val picture = util.preferences?.getPreference("SMPROFILEPICTURE")

        val role = if (util.preferences?.getBooleanPreference("SMISTEACHER") == true) {
            "TEACHER"
        } else "EMPLOYEE"

        val tokenDevice = util.preferences?.getPreference("SMTOKENDEVICEPUSH")

        val user = UserRequest(
            idUser = userAccessId.toString(),
            name = profileName.toString(),
            userType = role,
            idReference = userId,
            avatar = picture.toString(),
            fireBaseToken = tokenDevice.toString()
        )

        createUser(user)
    }

    private fun createUser(user: UserRequest) {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.securityCommunication().syncUser(user)
                }

                // The body is parsed before the status check so that error responses can still
                // report the server's code, message and description; an unparseable body lands in
                // the catch.
                val data = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                if (response.status == HttpStatusCode.OK) {
                    if (data.code == "999") {
                        util.preferences?.addPreference("SMSOCIALUSERACCESSID", data.id)
                        // Assigned with value rather than postValue, which works because the
                        // coroutine resumes on the main thread after withContext.
                        tokenComunication.value = data.id
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            data.code,
                            data.message,
                            data.description
                        )
                    }
                } else {
                    // An empty code means the body gave no usable detail, so the HTTP status
                    // itself is reported.
                    if (data.code.isEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            data.code,
                            data.message,
                            data.description
                        )
                    }
                }
            } catch (ex: Exception) {
                util.resolverMessage?.messageApp("005")
            }
        }
    }

    override fun postNewsReselected() {
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default equals
        // the position, so this finds the page currently shown. A null result or any other page
        // type is ignored.
        val fragment = childFragmentManager.findFragmentByTag("f${binding.viewPagerNotifications.currentItem}")

        when (fragment) {
            is PostNewsFragment -> fragment.postNewsReselected()
        }
    }

    // region ViewPager
    inner class AdapterViewPager(actitivity: NotificationFragment) : FragmentStateAdapter(actitivity) {
        /**
         * Must match the four titles and the four branches in createFragment; any other position
         * throws.
         */
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            tabSelect = position

            return when (position) {
                0 -> PostNewsFragment()
                1 -> TabTicketFragment()
                2 -> TabTicketAssigmentFragment()
                3 -> TabNotificationFragment()
                else -> {
                    throw IllegalStateException("Unexpected position $position")
                }
            }
        }
    }
}
//endregion
