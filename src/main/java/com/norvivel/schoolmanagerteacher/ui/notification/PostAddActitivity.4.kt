package com.norvivel.schoolmanagerteacher.ui.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListItemCheckWithPickAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.ListTitleIconRightItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.post.PostImageAdapter
import com.norvivel.schoolmanagerteacher.databinding.PostAddActitivityBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.models.Pagination
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.comunication.categoryPost.FindCategoryPostRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.communication.categoryPost.CategoryResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAddActitivity : AppCompatActivity(),
    ListItemCheckWithPickAdapter.OnItemCheck, PostImageAdapter.OnItemClickListener,
    ListTitleIconRightItemAdapter.OnItemCLickListener {

    // Binding
    private lateinit var binding: PostAddActitivityBinding

    private var pagination = Pagination()

    private val util = Utilities.getInstance()
    private var category = mutableListOf<CategoryResponse>()
    private val categoryList = mutableListOf<String>()

    private var categoryId: String? = null

    private var categoryName: String? = null

    private fun findCategory(data: FindCategoryPostRequest) {

        val statusDeleted = mutableListOf("")
        // Requests page "1" with a size of "1000", so all categories should come back in one call.
        data.pagination = PaginationRequest("1", "1000", statusDeleted)

        lifecycleScope.launch {
            try {
                // The network call runs on IO. Parsing and view updates resume on the main thread.
                val response = withContext(Dispatchers.IO) {
                    NotificationServiceImpl.findCategoryResponse(this@PostAddActitivity, data)
                }

                val baseResponse = util.gson.fromJson(response.result, BaseResponse::class.java)
                when (response.status) {
                    HttpStatusCode.OK -> {
                        // Only code "999" counts as success. Any other code goes to the
                        // server-message handler.
                        if (baseResponse!!.code == "999") {
                            // The records are turned back into JSON and parsed as an array, so
                            // each one becomes a typed CategoryResponse.
                            val f = util.gson.toJson(baseResponse.records)
                            val data =
                                util.gson.fromJson(f, Array<CategoryResponse>::class.java).toList()

                            // Both lists are cleared before refilling, so repeated calls do not
                            // duplicate entries. They stay index-aligned with each other.
                            category.clear()
                            categoryList.clear()

                            data.forEach { categoria ->
                                category.add(categoria)
                                categoryList.add(categoria.name)
                            }

                            // On the first load only, the first category becomes the selection. An
                            // empty list makes first() throw, and the catch below drops that
                            // without a message.
                            if (pagination.firtsLoad) {
                                categoryName = category.first().name
                                categoryId = category.first()._id
                                binding.cpCategory.setText(categoryName)
                            } else {
                                if (pagination.current == baseResponse.currentPage) {
                                }
                            }

                            // Replacing the pagination sets firtsLoad to false, so later calls
                            // keep the user's chosen category.
                            pagination = Pagination(
                                current = baseResponse.currentPage,
                                total = baseResponse.totalPages,
                                firtsLoad = false
                            )

                        } else {
                            util.resolverMessage?.messageStatusCodeSM(
                                baseResponse.code,
                                baseResponse.message
                            )
                        }
                    }

                    else -> {
                        // For a non-OK status, the server's code is shown if present, otherwise a
                        // generic message for the HTTP status. An unparseable body leaves
                        // baseResponse null, and the resulting exception is swallowed.
                        if (!baseResponse!!.code.isNullOrEmpty()) {
                            util.resolverMessage?.messageStatusCodeSM(
                                baseResponse.code,
                                baseResponse.message
                            )
                        } else {
                            util.resolverMessage?.messageStatusCode(response.status)
                        }
                    }
                }

            } catch (e: Exception) {
                // Los errores de la consulta se ignoran
            }
        }
    }

    private fun onBackSuccesss() {
        // Después de 1 segundo, regresa a la pantalla anterior
        val timer = object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Cuando el temporizador haya terminado, ejecutamos el método
                onBackPressedDispatcher.onBackPressed()
            }
        }
        timer.start()
    }

    fun closeKeyBoard() {

        val view = this.currentFocus

        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()

        // Mostrar el fondo
        binding.includeLoad.load.visibility = View.VISIBLE
        binding.back.visibility = View.VISIBLE


        // The view is made visible before the fade, because alpha starts at 0.
        binding.loading.visibility = View.VISIBLE
        val fadeIn = ObjectAnimator.ofFloat(binding.loading, "alpha", 0f, 1f)
        fadeIn.apply {
            duration = 300
            start()
        }

    }

    internal fun ltoPause() {

        // Desvanecer y ocultar el fondo
        val fadeOut = ObjectAnimator.ofFloat(binding.loading, "alpha", 1f, 0f)
        fadeOut.apply {
            duration = 300
            start()
        }
        // Views are hidden only after the 300 ms fade ends. Hiding them earlier would cut the fade
        // short.
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {

                binding.loading.visibility = View.GONE
                binding.includeLoad.lteLoad.pauseAnimation()
                binding.back.visibility = View.GONE
                binding.includeLoad.load.visibility = View.GONE

            }
        })
    }


}
