/*
 * Shows the current user's stored notifications in a list, reading them as JSON from the
 * "SMNOTIFICATION" preference and the user id from "SMUSERID". Each onResume reloads: loadData
 * parses the stored array, deleteNotification prunes entries older than 30 days and writes the
 * result back, then the user's entries are ordered unread first and handed to a new adapter.
 * Tapping an item marks that notification read in preferences and rebuilds the list when its state
 * changed. The binding is valid only between onCreateView and onDestroyView.
 */
package com.norvivel.schoolmanagerteacher.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.components.recycleradapter.notification.NotificationAdapter
import com.norvivel.schoolmanagerteacher.databinding.NotificationViewTabNotificationLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.adapters.notification.NotificationAdapterModel
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationListModel
import com.norvivel.schoolmanagerteacher.models.fireBase.NotificationModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS

class TabNotificationFragment : Fragment(), View.OnClickListener,
    NotificationAdapter.OnItemCLickListener {

    /**
     * Nulled in onDestroyView, so reading binding outside the view's lifetime throws.
     */
    private var _binding: NotificationViewTabNotificationLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * util and servicesWS are set in onCreateView, and adapter only by reset or loadAdapter, so
     * none may be used before those run.
     */
    private lateinit var util: Utilities
    private lateinit var adapter: NotificationAdapter
    private lateinit var servicesWS: ServicesWS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = NotificationViewTabNotificationLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Both helpers are rebuilt with the view's context each time the view is recreated.
        util = Utilities(root.context)
        servicesWS = ServicesWS(binding.root.context)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the item's id is used; the position and view are ignored.
     */
    override fun onItemClick(v: View?, position: Int, data: NotificationAdapterModel) {
        notificationReadView(data.id)
    }

    /**
     * Shows an empty list before a reload; no divider is added here because loadAdapter adds one
     * when none exists.
     */
    private fun reset() {
        adapter = NotificationAdapter(mutableListOf(), this)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
    }

    /**
     * A new adapter replaces the old one on every load instead of updating its data.
     */
    private fun loadAdapter(listAdapter: MutableList<NotificationAdapterModel>) {
        adapter = NotificationAdapter(listAdapter, this)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        // Decorations stay on the RecyclerView across reloads, so without this check each onResume
        // would stack another divider.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        }
    }

    private fun loadData() {
        try {
            // If the stored JSON is missing, Gson returns null and the later toMutableList throws;
            // the empty catch then leaves the list as it was.
            val notificationListShared = util.preferences?.getPreference("SMNOTIFICATION")
            val userId = util.preferences?.getPreference("SMUSERID")

            val notificationList =
                util.gson.fromJson(notificationListShared, Array<NotificationListModel>::class.java)
            val list = emptyList<NotificationAdapterModel>().toMutableList()

            // Pruning runs first and rewrites the stored JSON, so old entries are removed for
            // every user, not only the current one.
            deleteNotification(notificationList.toMutableList()).forEach { notificationListModel ->
                if (notificationListModel.idUser == userId) {

                    // Unread notifications first, newest first; read ones follow
                    notificationListModel.notification.reversed().forEach { notificationModel ->
                        if (notificationModel.isUsed != true) {
                            list.add(
                                NotificationAdapterModel(
                                    notificationModel.id,
                                    notificationModel.title,
                                    notificationModel.message,
                                    notificationModel.subMessage,
                                    notificationModel.dateTime,
                                    notificationModel.action,
                                    notificationModel.isUsed,
                                    notificationModel.idSupportTicket
                                )
                            )
                        }
                    }

                    // Second pass over the same reversed list adds only read items, so each
                    // notification appears once: stored [A read, B unread, C unread] becomes [C,
                    // B, A].
                    notificationListModel.notification.reversed().forEach { notificationModel ->
                        if (notificationModel.isUsed) {
                            list.add(
                                NotificationAdapterModel(
                                    notificationModel.id,
                                    notificationModel.title,
                                    notificationModel.message,
                                    notificationModel.subMessage,
                                    notificationModel.dateTime,
                                    notificationModel.action,
                                    notificationModel.isUsed,
                                    notificationModel.idSupportTicket
                                )
                            )
                        }
                    }

                }
            }

            // When no block matches the user, an empty list is shown.
            loadAdapter(list)
        } catch (ex: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun getDateFormat() {

    }

    // Keeps only notifications not older than 30 days and stores the pruned list
    private fun deleteNotification(notificationList: MutableList<NotificationListModel>): MutableList<NotificationListModel> {

        // Each model's notification list is replaced in place, so the returned list is the same
        // instance that was passed in.
        notificationList.forEach { notificationListModel ->
            val list = emptyList<NotificationModel>().toMutableList()
            notificationListModel.notification.forEach {
                // Only an explicit false result keeps an entry; anything else drops it.
                if (util.dateTimeUtil.isMoreThan(it.date, 30) == false) {
                    list.add(it)
                }
            }
            notificationListModel.notification = list
        }
        // Saved before returning, so the pruned data persists even if the caller fails afterwards.
        val sharedListNotification = util.gson.toJson(notificationList)
        util.preferences?.addPreference("SMNOTIFICATION", sharedListNotification)
        return notificationList
    }

    /**
     * Works on freshly read preferences rather than the shown adapter data, so the change is saved
     * against the full stored list.
     */
    private fun notificationReadView(id: String) {
        try {
            val userId = util.preferences?.getPreference("SMUSERID")
            val notificationListShared = util.preferences?.getPreference("SMNOTIFICATION")
            val notificationList =
                util.gson.fromJson(notificationListShared, Array<NotificationListModel>::class.java)

            var isUsed: Boolean = false

            for (notificationListModel in notificationList) {
                if (notificationListModel.idUser == userId) {
                    notificationListModel.notification.forEach {
                        if (it.id == id) {
                            // Becomes true only when this tap turns an unread item read; tapping
                            // an already read item leaves it false and skips the reload.
                            isUsed = it.isUsed != true
                            it.isUsed = true
                        }
                    }
                    // Stops at the first block for the user, so any later block with the same
                    // idUser is never updated.
                    break
                }
            }
            // The list is written back even when nothing changed.
            val sharedListNotification = util.gson.toJson(notificationList)
            util.preferences?.addPreference("SMNOTIFICATION", sharedListNotification)

            // Reload only when a notification changed from unread to read
            if (isUsed) {
                // reset shows an empty adapter before loadData rebuilds it; if loadData fails, the
                // list stays empty.
                reset()
                loadData()
            }
        } catch (ex: Exception) {
        }
    }

    override fun onClick(v: View?) {

    }
}
