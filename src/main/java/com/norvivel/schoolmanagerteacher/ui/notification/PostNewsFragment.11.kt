package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostCommentAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostFileAdapterModel
import com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost.CategoryResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity

class PostNewsFragment : Fragment(), PostAdapter.OnItemAppear, PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener, PostMoodAdapter.OnItemCLickListener,
    PostCommentAdapter.OnItemClickListener, PostFileAdapter.OnItemClickListener,
    NavigationActivity.OnReselectedFragment, ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck {

    private lateinit var adapterCategory: ListItemCheckAdapter
    private lateinit var dialog: Dialog
    private lateinit var dialogView: View
    var reset = false
    private var self = false
    private lateinit var txtPermission: EditText
    private var listCategoryDialog: MutableList<AdapterItemListModel> = ArrayList()
    private var listCategory: MutableList<AdapterItemListModel> = ArrayList()
    private var category: MutableList<CategoryResponse>? = null
    private var permissionName: String = ""
    private var listCategoryId: MutableList<String> = ArrayList()
    private var listDefaultId: List<String> = ArrayList()
    private var listCategoryDefault: List<AdapterItemListModel> = ArrayList()

    override fun onItemCheckClick(v: View, position: Int, obj: AdapterItemListModel) {
        // Toggles the checkbox through the adapter, by the position of the row that was clicked.
        adapterCategory.setCheck(position)
    }

    private fun DialogFilter() {

        dialog = Dialog(binding.root.context)
        dialogView = View.inflate(binding.root.context, R.layout.dialog_filter_comunication_layout, null)
        txtPermission = dialogView.findViewById(R.id.txtCategory)
        val builder = AlertDialog.Builder(binding.root.context)
        // Cleared first so the field lists only the items checked now in listCategoryDialog.
        permissionName = ""
        for (item in listCategoryDialog) {
            if (item.checked) {
                permissionName += item.title.toString() + ";"
            }
        }
        txtPermission.setText(permissionName)
        builder.setPositiveButton(R.string.apply) { dialog, _ -> reset(); dialog.dismiss() }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ -> dialog.dismiss() }
        builder.setView(dialogView)
        // This local shadows the dialog field. The field keeps the plain Dialog created above, not
        // the AlertDialog shown here.
        val dialog: AlertDialog = builder.create()
        dialog.setTitle(R.string.filters)
        dialog.show()

        // getButton returns the button only after show() has been called, so this must stay below
        // it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray
            )
        )

        txtPermission.setOnClickListener { DialogCategory() }

    }

    private fun DialogCategory() {

        //Dialog
        dialog = Dialog(binding.root.context)
        // The new dialogView is not searched for txtPermission, so accepting here writes into the
        // field of the filter dialog that opened this one.
        dialogView = View.inflate(binding.root.context, R.layout.dialog_custom_check_layout, null)
        //Data
        val t = dialogView.findViewById<TextView>(R.id.lblDialogCheckItemTitleCustom)
        t.setText(R.string.category)
        val r: RecyclerView = dialogView.findViewById(R.id.rvDialogCustomCheckListItem)
        var b = false
        for (item in listCategory) if (listDefaultId.contains(item.id)) {
            b = true; break
        }
        // Put the default categories missing from the dialog list in front of it
        // when the current list holds none of the default ids
        if (!b) if (!self) {
            val dialogIds = listCategoryDialog.map { it.id }.toSet()
            val merged = listCategoryDefault.filter { !dialogIds.contains(it.id) }.toMutableList()
            merged.addAll(listCategoryDialog)
            listCategoryDialog = merged
        }
        // Copies checks from listCategory by id, so reopening the dialog shows the last accepted
        // selection.
        for (catFuera in listCategory) for (catDialog in listCategoryDialog) if (catFuera.id == catDialog.id) catDialog.checked =
            catFuera.checked
        adapterCategory = ListItemCheckAdapter(listCategoryDialog, this)
        r.setLayoutManager(LinearLayoutManager(binding.root.context))
        r.setAdapter(adapterCategory)
        //Build
        val builder = AlertDialog.Builder(binding.root.context)
        builder.setPositiveButton(R.string.dialogButtonAcept) { dialog, _ ->
            listCategory = adapterCategory.list.toMutableList()
            // The name and the id list are rebuilt from scratch, so accepting again does not add
            // duplicates.
            permissionName = ""
            listCategoryId.clear()
            for (catListFuera in listCategory) for (catDialog in listCategoryDialog) if (catListFuera.id == catDialog.id) catListFuera.checked =
                catDialog.checked
            for (catListDialog in listCategoryDialog) if (catListDialog.checked) {
                // Each checked title is followed by ';', so "Math" and "Art" give "Math;Art;".
                permissionName += catListDialog.title.toString() + ";"
                listCategoryId.add(catListDialog.id)
            }
            txtPermission.setText(permissionName)
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.dialogButtonCancel) { dialog, _ -> dialog.dismiss() }
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        // Must follow show() for the same reason as in the filter dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray
            )
        )
        dialog.setOnDismissListener { }
    }

    data class StateComments(
        val post: List<PostCommentAdapterModel>,
    )

    override fun onItemAdjuntClick(v: View, position: Int, data: PostFileAdapterModel) {
        /**
         * raw=1 is added as one more query parameter after '&'.
         */
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url + "&raw=1"))
        /**
         * Only Chrome can handle this intent, even though it is wrapped in a chooser.
         */
        intent.setPackage("com.android.chrome")
        ContextCompat.startActivity(binding.root.context, Intent.createChooser(intent, "Browse with"), null)
    }

    data class State(
        val post: List<PostAdapterModel>,
    )

    override fun onItemPostClick(position: Int, data: PostAdapterModel) {
    }
}
