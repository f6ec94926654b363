package com.norvivel.schoolmanagerteacher.ui.notification

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostAddActitivityBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.Const
import com.norvivel.schoolmanagerteacher.infraestructure.utils.base64ToBitmap
import com.norvivel.schoolmanagerteacher.infraestructure.utils.scrollToBottom
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.ImageData
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostMediaRequest
import com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost.CategoryResponse
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader

class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private lateinit var binding: PostAddActitivityBinding
    private val util = Utilities(this)

    private var dialog: Dialog? = null
    private lateinit var dialogView: View

    private var filterStr: String? = null

    private val categoryList = mutableListOf<String>()
    private var category: List<CategoryResponse> = listOf()
    private lateinit var adapterMedia: PostImageAdapter
    private lateinit var adapterListPdf: ListTitleIconRightItemAdapter
    private var categoryId: String? = null
    private var categoryName: String? = null

    private lateinit var departamentAdapter: ListItemCheckWithPickAdapter
    private lateinit var teacherSubjectAdapter: ListItemCheckWithPickAdapter
    private lateinit var campusAdapter: ListItemCheckWithPickAdapter
    private lateinit var degreeAdapter: ListItemCheckWithPickAdapter
    private lateinit var familyAdapter: ListItemCheckWithPickAdapter
    private lateinit var statusAlumnAdapter: ListItemCheckWithPickAdapter
    private lateinit var periodAdapter: ListItemCheckWithPickAdapter
    private lateinit var alumnAdapter: ListItemCheckWithPickAdapter
    private lateinit var cycleAdapter: ListItemCheckWithPickAdapter
    private lateinit var gradeAdapter: ListItemCheckWithPickAdapter
    private lateinit var groupAdapter: ListItemCheckWithPickAdapter

    private var imageData: List<ImageData> = listOf()
    private var fileList: MutableList<PostMediaRequest> = mutableListOf()
    private var fileListPdf: MutableList<PostMediaRequest> = mutableListOf()

    var checkedItems: BooleanArray = BooleanArray(0)
    var checkedItemsFinal: BooleanArray = BooleanArray(0)

    /**
     * Shows the bitmap alone in the full-screen viewer, animating from the tapped view.
     */
    private fun openImage(file: Bitmap, image: ImageView) {
        val imagesList = arrayListOf<Bitmap>()
        imagesList.add(file)
        val imageLoader = ImageLoader<Bitmap> { imageView, bitmap -> imageView.setImageBitmap(bitmap) }

        StfalconImageViewer.Builder<Bitmap>(this, imagesList, imageLoader)
            .withTransitionFrom(image)
            .withHiddenStatusBar(false)
            .show(true)
    }


    private fun fileValidationAttach(sendFile: PostMediaRequest) {

        val listType = arrayListOf("PDF", "JPG", "JPEG", "PNG")

        // Accepts a file while three or fewer are held, so the list tops out at four; the type is
        // upper-cased first, so "pdf" also matches.
        if (fileListPdf.size <= 3 && listType.contains(sendFile.type.uppercase())) {
            fileListPdf.add(sendFile)

            loadFiles()
        } else {
            util.resolverMessage?.messageApp("002")
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, with rows in fileListPdf order, so a
     * row position is also that file's index.
     */
    private fun loadFiles() {

        var list = ArrayList<AdapterItemListModel>()
        fileListPdf.forEach {
            list.add(
                AdapterItemListModel(label = it.name, icon = R.drawable.ic_delete_24)
            )
        }

        adapterListPdf = ListTitleIconRightItemAdapter(list, this)
        binding.rvTicketFiles.layoutManager = LinearLayoutManager(this)
        binding.rvTicketFiles.adapter = adapterListPdf

    }

    fun fileValidation(sendFile: PostMediaRequest) {
        val listType = arrayListOf("PDF", "JPG", "JPEG","JPG" ,"PNG")

        // The file is only accepted when its size is within Const.MAX_FILE_SIZE and its
        // upper-cased type is listed; otherwise message "002" is shown and nothing changes.
        if (sendFile.size <= Const.MAX_FILE_SIZE && listType.contains(sendFile.type.uppercase())) {
            // fileList grows on every accepted file and is never trimmed here, so it can run ahead
            // of imageData.
            fileList.add(sendFile)
            // Keep named images, append the new one and put the empty "add" slot first while there is room
            val currentListImage = imageData.filter { !it.name.isBlank() }.toList() +
                ImageData(sendFile.name, sendFile.file.base64ToBitmap())
            // With two named images plus the new one, size is 3, giving [add slot, a, b, new];
            // with four named images the add slot is dropped.
            val listImage =
                if (currentListImage.size < 4) listOf(ImageData()) + currentListImage else currentListImage
            this.imageData = listImage
            // The scroll runs in the commit callback, once the list diff is applied, and is
            // delayed a further 750 ms so the new item is laid out before scrolling to it.
            adapterMedia.submitList(this.imageData) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val rvList = binding.rvList
                    rvList.scrollToBottom()
                }, 750)
            }
        } else {
            util.resolverMessage?.messageApp("002")
        }
    }

    private fun AddLinkDialog() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_add_link_post, null)

        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.close) { dialog, _ ->
            dialog.dismiss()
        }
        with(builder) {
            setView(dialogView)
            setTitle(R.string.detail)
        }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        // The button exists only after show(), so the colour is set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getColor(R.color.gray))
    }

    private fun DialogCategory() {
        dialog = Dialog(this)
        dialogView = View.inflate(this, R.layout.dialog_select_cateogry_layout, null)

        val getCategoryView = dialogView.findViewById<AutoCompleteTextView>(R.id.txtCategoryDropdown)
        // Stays empty until a dropdown item is picked, so Apply without a pick stores empty
        // strings.
        var idCategory = ""
        var nameCategory = ""
        getCategoryView.setAdapter(ArrayAdapter(binding.root.context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, categoryList))
        // position indexes category directly, so categoryList must hold the names in the same
        // order as category.
        getCategoryView.setOnItemClickListener { _, _, position, _ ->
            nameCategory = category[position].name
            idCategory = category[position]._id

        }

        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(R.string.apply) { dialog, _ ->
            categoryName = nameCategory
            binding.cpCategory.setText(categoryName)

            categoryId = idCategory
            closeKeyBoard()
            dialog.dismiss()
        }

        // Cancel clears any category already applied, not just the pending pick.
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            categoryName = ""
            categoryId = ""
            closeKeyBoard()
            dialog.dismiss()
        }

        with(builder) {
            setView(dialogView)
            setTitle(R.string.category)
        }

        val alertDialog: AlertDialog = builder.create()
        // Tapping outside does not close it, so the category is only changed through Apply or
        // Cancel.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
        // The button exists only after show(), so the colour is set afterwards.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.gray))
    }


    override fun onItemCheckClick(v: View, position: Int, obj: AdapterItemListModel) {
        // filterStr picks which adapter receives the check; a null or unmatched value ignores the
        // click. The matching adapter must be initialised before its filter is set.
        when (filterStr) {
            "FILTERDEPARTAMENT" -> departamentAdapter.checked(position)
            "FILTERSUBJECT" -> teacherSubjectAdapter.checked(position)
            "FILTERCAMPUS" -> campusAdapter.checked(position)
            "FILTERDEGREE" -> degreeAdapter.checked(position)
            "FILTERFAMILY" -> familyAdapter.checked(position)
            "FILTERSTATUSALUMN" -> statusAlumnAdapter.checked(position)
            "FILTERPERIOD" -> periodAdapter.checked(position)
            "FILTERALUMN" -> alumnAdapter.checked(position)
            "FILTERCYCLE" -> cycleAdapter.checked(position)
            "FILTERGRADE" -> gradeAdapter.checked(position)
            "FILTERGROUP" -> groupAdapter.checked(position)
        }
    }
}
