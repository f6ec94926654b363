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
import com.norvivel.schoolmanagerteacher.models.adapters.post.PostAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.DeletePostRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.post.FindPostCountDetailRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.ui.NavigationActivity
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostNewsFragment : Fragment(),
    PostAdapter.OnItemAppear,
    PostAdapter.OnItemClickListener,
    PostAdapter.OnItemClickLongListener,
    PostMoodAdapter.OnItemCLickListener,
    PostCommentAdapter.OnItemClickListener,
    PostFileAdapter.OnItemClickListener,
    NavigationActivity.OnReselectedFragment,
    ModalCommentsSheet.BottomSheetCloseListener,
    ListItemCheckAdapter.OnItemCheck{

    private lateinit var util: Utilities

    /**
     * This is the starting value of the posts flow.
     */
    private var adapterModelList: List<PostAdapterModel> = listOf()

    /*<########################################OTROS###################################>*/
    lateinit var servicesWS: ServicesWS
    /*<########################################FLOW###################################>*/
    private val postsMutableFlow: MutableStateFlow<List<PostAdapterModel>> = MutableStateFlow(adapterModelList)
    /**
     * Read-only view of the posts list.
     */
    private val postsFlow = postsMutableFlow.asStateFlow()

    /**
     * Ajusta los reacciones por publicacion consultando
     * al servidor
     */
    private suspend fun findMoodDetailInPost(request: FindPostCountDetailRequest){
        //Consulta el detalle de reacciones al servicio
        try {
            // The request runs on the IO dispatcher, and parsing continues on the caller's
            // context.
            val response = withContext(Dispatchers.IO){
                servicesWS.postServiceCommunication().findCountDetail(request)
            }
            //Obtiene el body del JSON
            val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

            // The list changes only on HTTP OK with code "999". Any other reply leaves the posts
            // as they are.
            if(response.status == HttpStatusCode.OK && body.code == "999") {
                // The reaction counts as active only when the server echoes back the same user
                // that asked.
                val isActive = body.id == request.userId
                // A missing or non-numeric count becomes 0, so "12" gives 12 and "" gives 0.
                val highFive = body.name.toIntOrNull() ?: 0
                val elysian = body.message.toIntOrNull() ?: 0

                val value = postsFlow.value
                // This builds a new list and copies only the matching post, so the StateFlow sees
                // a changed value and the other posts keep their fields.
                val adapterModelList = value.map { item ->
                    if (item.idPost == request.postId)
                        item.copy(
                            isHighFive = isActive,
                            isHighFiveCount = highFive,
                            isElysianCount = elysian
                        )
                    else
                        item
                }
                postsMutableFlow.emit(adapterModelList)
            }
        }catch (e:Exception){
            postsMutableFlow.emit(adapterModelList)
        }//Termina el bloque de try and catch
    }//Termina el metodo de findMoodDetailInPost

    /**
     * Elimina la publicacion con el ID del PostRequest
     */
    private fun deletePost(idPost:String){
        //Request
        val postRequest = DeletePostRequest(idPost)
        //Coroutina
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO){
                    requestDeletePost(postRequest)
                }
                //Obtiene el body del JSON
                val body = util.gson.fromJson(response.result, MessageValidationResponse::class.java)
                // A non-OK reply with an empty code falls back to the HTTP status message.
                // Otherwise the server's own code and text are shown.
                if(response.status == HttpStatusCode.OK){
                    if (body.code == "999"){
                        //Elimina la publicacion de la lista
                        val filteredPosts = postsFlow.value.filter { it.idPost != idPost }
                        // The update runs in its own coroutine tied to the fragment lifecycle.
                        lifecycleScope.launch { applyDeletedPosts(filteredPosts) }
                    }else
                        util.resolverMessage?.messageStatusCodeSM(body.code,body.message,body.description)
                }else if(body.code.isEmpty())
                    util.resolverMessage?.messageStatusCode(response.status)
                else
                    util.resolverMessage?.messageStatusCodeSM(body.code,body.message,body.description)
            }catch (e:Exception){}
        }//Termina la coroutina
    }//Termina el metodo

}//Termina la clase
