package com.norvivel.schoolmanagerteacher.ui.notification

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostCommentAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostFileAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostMoodAdapter
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets.ModalCommentsSheet
import com.norvivel.schoolmanagerteacher.models.adapters.AdapterItemListModel
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryPostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryReceiveRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost.CategoryResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostNewsFragment : Fragment(), PostAdapter.OnItemAppear, PostAdapter.OnItemClickListener, PostAdapter.OnItemClickLongListener, PostMoodAdapter.OnItemCLickListener,
    PostCommentAdapter.OnItemClickListener, PostFileAdapter.OnItemClickListener, NavigationActivity.OnReselectedFragment, ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck {

    private lateinit var util: Utilities
    private var referencesId: String = ""
    private var listCategoryDialog: MutableList<AdapterItemListModel> = arrayListOf()
    private var listCategory: MutableList<AdapterItemListModel> = arrayListOf()
    private var listCategoryMyPost: MutableList<AdapterItemListModel> = arrayListOf()

    /**
     * These lateinit lists must be assigned before findCategory runs. Otherwise the coroutine
     * throws and the catch swallows the error.
     */
    private lateinit var category: MutableList<CategoryResponse>
    private lateinit var listCategoryId: MutableList<String>
    private lateinit var listDefaultId: MutableList<String>
    private lateinit var listCategoryDefault: MutableList<AdapterItemListModel>

    private fun findCategory(data_: FindCategoryPostRequest) {
        val pagination: MutableList<String> = mutableListOf("")
        // Requests page 1 with up to 1000 records. Categories beyond that are never fetched.
        data_.pagination = PaginationRequest("1","1000",pagination)

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO){
                    findCategoryResponse(data_)
                }
                // The body is parsed before the status check so error replies can still supply
                // code and message. If code is empty, the HTTP status is reported instead.
                val result = util.gson.fromJson(response.result,BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        val jsonElement = util.gson.toJson(result.records)
                        val items = util.gson.fromJson(jsonElement, Array<CategoryResponse>::class.java)
                        // Only category is reset before filling. The AdapterItemListModel lists
                        // and listDefaultId are only appended to.
                        category.clear()
                        items.forEach {
                            // Inside this branch edit is always false, because only system
                            // categories reach it.
                            if(it.system){
                                category.add(it)
                                listCategory.add(
                                    AdapterItemListModel(
                                    id = it._id,
                                    value = it.name,
                                    edit = !it.system,
                                )
                                )
                                listCategoryDialog.add(
                                    AdapterItemListModel(
                                        id = it._id,
                                        value = it.name,
                                        edit = !it.system,
                                    )
                                )

                                // Defaults are matched by exact, case-sensitive category name. A
                                // system category with any other name is listed but never
                                // preselected.
                                if(it.name == "Notification" || it.name == "Finance" || it.name == "Academic" || it.name == "Support" || it.name == "Security"){
                                    listDefaultId.add(it._id)
                                    listCategoryDefault.add(
                                        AdapterItemListModel(
                                            id = it._id,
                                            value = it.name,
                                            edit = !it.system,
                                        )
                                    )
                                }
                            }else{
                                // Non-system categories from this request go only to
                                // listCategoryMyPost, not to category or the picker lists.
                                listCategoryMyPost.add(
                                    AdapterItemListModel(
                                    id = it._id,
                                    value = it.name,
                                    edit = true,
                                )
                                )
                            }
                        }
                        // The receiver request starts only after the first one succeeds with code
                        // 999. System categories therefore always come before receiver categories
                        // in the shared lists.
                        findCategoryDestinatary()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                } else {
                    if(result.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
            } catch (ex: Exception) {
                // Request or parsing failures are ignored
            }
        }
    }

    /**
     * If both role flags are set, the teacher id wins because it is read second. If neither is
     * set, referencesId keeps its previous value, which starts empty.
     */
    private fun findCategoryDestinatary(data_: FindCategoryReceiveRequest = FindCategoryReceiveRequest()){

        // This runs outside any try, so util must already be initialized here.
        if(util.preferences?.getBooleanPreference("SMISEMPLOYEE") == true)
            // A missing preference becomes the text "null" through toString.
            referencesId = util.preferences?.getPreference("SMUSERID").toString()

        if(util.preferences?.getBooleanPreference("SMISTEACHER") == true)
            referencesId = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()

        data_.idReference = referencesId
        val pagination: MutableList<String> = mutableListOf("")
        data_.pagination = PaginationRequest("1","1000",pagination)

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO){
                    findCategoryDestinataryResponse(data_)
                }
                val result = util.gson.fromJson(response.result,BaseResponse::class.java)
                if (response.status == HttpStatusCode.OK) {
                    if (result.code == "999") {
                        val jsonElement = util.gson.toJson(result.records)
                        val items = util.gson.fromJson(jsonElement, Array<CategoryResponse>::class.java)
                        items.forEach {
                            // System entries are skipped here because findCategory already added
                            // them to category and the lists.
                            if(!it.system){
                                category.add(it)
                                listCategory.add(
                                    AdapterItemListModel(
                                        id = it._id,
                                        value = it.name,
                                        edit = true,
                                    )
                                )
                                listCategoryDialog.add(
                                    AdapterItemListModel(
                                        id = it._id,
                                        value = it.name,
                                        edit = true,
                                    )
                                )
                                listCategoryId.add(it._id)
                            }
                        }
                        // The post list loads only after both category requests succeed. Any
                        // failure along the chain stops it before this point.
                        firstLoadToPostAdapter()
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                } else {
                    if(result.code.isNullOrEmpty()){
                        util.resolverMessage?.messageStatusCode(response.status)
                    }else{
                        util.resolverMessage?.messageStatusCodeSM(result.code, result.message)
                    }
                }
            } catch (ex: Exception) {
                // Request or parsing failures are ignored
            }
        }
    }

}
