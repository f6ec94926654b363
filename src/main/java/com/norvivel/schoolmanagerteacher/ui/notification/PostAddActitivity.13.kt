package com.norvivel.schoolmanagerteacher.ui.notification

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.decorations.LinePagerIndicatorDecoration
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostAddActitivityBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.image.CompressorUtil
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindTeacherTeachesRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.SendNotificacionRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.ImageData
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.PostMediaRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.TeacherTeachesResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAddActitivity : AppCompatActivity(), ListItemCheckWithPickAdapter.OnItemCheck,
    PostImageAdapter.OnItemClickListener, ListTitleIconRightItemAdapter.OnItemCLickListener {

    private lateinit var binding: PostAddActitivityBinding
    private val util: Utilities = Utilities()
    private var pagination = Pagination()
    private var imageData: List<ImageData> = listOf()
    private lateinit var adapterMedia: PostImageAdapter
    private var fileList: MutableList<PostMediaRequest> = mutableListOf()
    private var fileListPdf: MutableList<PostMediaRequest> = mutableListOf()
    private var listTeachesResponse : MutableList<TeacherTeachesResponse> = mutableListOf()

    // Picks several images from the gallery and hands them to fileList
    val launchImagePicker: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uriList ->
            fileList(uriList)
        }

    private fun createPost(request: SendNotificacionRequest) {
        // Disabled while the request runs so repeated taps cannot send the post twice; the finally
        // block re-enables it and hides the loader on every outcome.
        binding.fabSave.isEnabled = false
        ltoPlay()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    createPostResponse(this@PostAddActitivity, request)
                }
                // The body is parsed before the status check so error responses can still show the
                // server's own code and message; a body that fails to parse falls into the catch
                // and shows the generic message.
                val clientResponse =
                    util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    // Only code "999" closes the screen; any other code shows its message and
                    // leaves the form open for another try.
                    if (clientResponse.code == "999") {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message,
                            clientResponse.description
                        )
                        onBackSuccesss()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message,
                            clientResponse.description
                        )
                    }
                } else {

                    // A non-OK reply with no code in its body falls back to the message for the
                    // HTTP status itself.
                    if (clientResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message,
                            clientResponse.description
                        )
                    }
                }
            } catch (e: Exception) {
                util.resolverMessage?.messageStatusCodeSM()
            } finally {
                binding.fabSave.isEnabled = true
                ltoPause()
            }
        }
    }

    private fun loadAdapter(){
        // Inicializa tu Adapter
        adapterMedia = PostImageAdapter(this)
        // Starts with one empty ImageData as the placeholder slot; tapping its option opens the
        // picker.
        adapterMedia.submitList(listOf(ImageData()))
        binding.rvList.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvList.adapter = adapterMedia

        // Agrega el SnapHelper
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvList)

        // Agrega el ItemDecoration LinePagerIndicatorDecoration
        val itemDecoration = LinePagerIndicatorDecoration(
            ContextCompat.getColor(
                this,
                R.color.primaryColor
            ), ContextCompat.getColor(this, R.color.gray), 16
        )
        binding.rvList.addItemDecoration(itemDecoration)
        // The cache of 4 views matches the 4-image limit.
        binding.rvList.setItemViewCacheSize(4)
        binding.rvList.setHasFixedSize(true)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onItemOptionClick(v: View, position: Int, data: ImageData) {
        pickImages()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun pickImages() {
        // No picker opens once fileList already holds 4 or more entries.
        if (fileList.size < 4) {
            launchImagePicker.launch("image/*")
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun fileList(uriList: List<Uri>) {
        ltoPlay()
        val objCompress = CompressorUtil(this)
        lifecycleScope.launch {
            // Images are handled one after another in lifecycleScope, so the work stops if the
            // activity is destroyed.
            for (i in uriList.indices) {
                fileListWork(objCompress, uriList, i, this@PostAddActitivity)
            }
        }
    }

    override fun onItemPreviwClick(v: View, position: Int, data: ImageData) {
        val imagen = v.findViewById<ImageView>(R.id.imgPreviw)

        // Throws if the tapped item has no file, as with the empty placeholder.
        openImage(data.file!!, imagen)
    }

    override fun onItemRemoveClick(v: View, position: Int, data: ImageData) {
        fileList =  fileList.filter { it.name != data.name }.toMutableList()
        // The blank-named placeholder is dropped along with the removed image, then put back at
        // the front while fewer than 4 real images remain. With 4 images, removing one gives 3
        // images plus the placeholder.
        imageData =  imageData.filter { it.name != data.name && it.name.isNotBlank() }
        if(imageData.size < 4){
            imageData = listOf(ImageData()) + imageData
        }
        adapterMedia.submitList(imageData)
    }

    override fun onItemImageClick(v: View, position: Int, obj: AdapterItemListModel) {
        // position indexes fileListPdf directly, so the adapter must list the files in the same
        // order; loadFiles redraws the list afterwards.
        fileListPdf.removeAt(position)
        loadFiles()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun loadTeacherTeachesValidation() {
        val request = FindTeacherTeachesRequest(
            resourceUser = util.preferences?.getPreference("SMUSERID").toString(),
        )
        findTeacherTeaches(request)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun findTeacherTeaches(request: FindTeacherTeachesRequest) {
        ltoPlay()
        // One page of up to 2000 records is asked for, starting from the page after the last one
        // stored in pagination.
        val paginationRequest = PaginationRequest(
            currentPage = pagination.getNextPage,
            pageSize = "2000"
        )
        // These relations are requested so that the nested objects arrive filled in with the
        // records.
        paginationRequest.includesRelations = mutableListOf(
            "SchoolSubject",
            "AcademicSetting",
            "AcademicSetting.Campus",
            "AcademicSetting.AcademicDegree",
            "AcademicSetting.SchoolGrade",
            "AcademicSetting.SchoolCycle",
            "AcademicSetting.Period",
            "ListTeacherTeachesLine",
            "ListWeighing",
            "ListWeighing.ListWeighingLine",
            "ListWeighing.ListWeighingLine.EvaluationCriteria",
            "AcademicGroup",
            "StudyProgram",
            "StudyProgram.ListStudyProgramSchoolGradeOrder"
        )
        request.pagination = paginationRequest
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    findTeacherTeachesResponse(this@PostAddActitivity, request)
                }
                val clientResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (clientResponse.code == "999") {
                        val records = clientResponse.records
                        // records comes back as generic data; serializing it and parsing it again
                        // maps it onto TeacherTeachesResponse.
                        val jsonList = util.gson.toJson(records)
                        val data =
                            util.gson.fromJson(jsonList, Array<TeacherTeachesResponse>::class.java)
                        // This replaces any earlier result rather than appending to it.
                        listTeachesResponse = data.toMutableList()
                        loadAdapterTree(data)
                        // pagination is updated only after a successful load, so a failed call
                        // asks for the same page next time.
                        pagination = Pagination(
                            currentPage = clientResponse.currentPage,
                            totalPages = clientResponse.totalPages
                        )
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message
                        )
                    }
                } else {

                    if (clientResponse.code.isNullOrEmpty()) {
                        util.resolverMessage?.messageStatusCode(response.status)
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(
                            clientResponse.code,
                            clientResponse.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored here; the loader is still hidden below
            } finally {
                ltoPause()
            }
        }
    }
}
