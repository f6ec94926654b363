/*
 * Shows the user's profile screen and lets the user replace the profile photo with a camera
 * capture. onCreate inflates the binding and rebuilds util on the binding root context. It then
 * fills the name, role and menu labels from stored preferences and wires the avatar and capture
 * card to camera(). The thumbnail returned in onActivityResult is Base64-encoded, and
 * uploadPhotoValidate sends it as a create or an update request, depending on whether a picture ID
 * is stored. Both upload paths run the call on the IO dispatcher inside lifecycleScope and save
 * the returned link and ID to preferences. They then recreate the activity so onCreate reloads the
 * avatar from those same preference keys.
 */
package com.norvivel.schoolmanagerteacher.ui.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope

import coil.load

import com.commit451.coiltransformations.CropTransformation
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.databinding.ProfileLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.ActionApp
import com.norvivel.schoolmanagerteacher.infraestructure.utils.getDropboxURL
import com.norvivel.schoolmanagerteacher.infraestructure.utils.statusCode.ResolverMessage
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.uploadFile.ContentFileRequest
import com.norvivel.schoolmanagerteacher.services.request.uploadFile.CreateUploadFileRequest
import com.norvivel.schoolmanagerteacher.services.request.uploadFile.UpdateUploadFileRequest
import com.norvivel.schoolmanagerteacher.services.response.MessageValidationResponse
import com.norvivel.schoolmanagerteacher.ui.humanResource.EmployeeDocumentRhActivity

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileActivity : AppCompatActivity() {
    private lateinit var binding: ProfileLayoutBinding
    private var resolverMessage: ResolverMessage = ResolverMessage(this)
    /**
     * Built once with the activity and shared by both upload paths, which each ask it for
     * uploadPhotoService().
     */
    private val servicesWS = ServicesWS(this)
    /**
     * First built with the activity itself, then replaced in onCreate by one built on the binding
     * root context. Every later preference, image and message call goes through the replacement.
     */
    private var util: Utilities = Utilities(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so this activity is created already in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)

        binding = ProfileLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        util = Utilities(binding.root.context)
        util.hasNavigationBar(binding.root)

        binding.tbrProfile.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Runs after setContentView on purpose. The dialog shown by loadIntent calls ltoPause,
        // which needs binding to be inflated.
        loadIntent()
        init()
        evenProfileCamera()

        // A missing preference arrives as null, and loadPictureProfile then returns at once, so
        // the avatar keeps the layout's image.
        loadPictureProfile(util.preferences?.getPreference("SMPROFILEPICTURE"))
    }

    private fun loadIntent() {
        // A true "profile" extra opens the action dialog immediately. A false or absent extra
        // shows the screen only.
        if(intent.getBooleanExtra("profile", false)){
            DialogProfileImage()
        }
    }

    /**
     * The click handler compares the chosen label with the takePhoto string, so only that entry
     * starts the camera. ltoPause after show hides the loading overlay.
     */
    private fun DialogProfileImage() {
        val alertDialog: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.selectAction)
        val option = arrayOf<CharSequence>( getString(R.string.takePhoto) )

        alertDialog.setItems(option
        ) { _, i ->
            if (option[i] == getString(R.string.takePhoto)) {
                camera()
            }
        }
        alertDialog.show()
        ltoPause()
    }

    private fun init(){
        // Both flags are unwrapped with !! below, so util.preferences must be non-null by this
        // point.
        val informationAccountIncomplete = util.preferences?.getBooleanPreference("SMISPROFILEINCOMPLETE")
        val informationDocumentValidate = util.preferences?.getBooleanPreference("SMISDOCUMENTINCOMPLETE")

        binding.lblNameAvatar.text = util.preferences?.getPreference("SMPROFILENAME")

        if(!informationAccountIncomplete!!){
            binding.itemPersonalInformation.lblTitle.text = getText(R.string.lblPersonalInformation)
        }else {
            // An incomplete account gets its title rebuilt as HTML with a colored asterisk in
            // front. It is parsed in legacy mode so the span renders in the TextView.
            val htmlAsString = "<font color=#D32F2F>*</font>" + getText(R.string.lblPersonalInformation)
            val htmlAsSpanned =  Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY)
            binding.itemPersonalInformation.lblTitle.text = htmlAsSpanned
        }

        binding.itemAcademicInformation.lblTitle.text = getText(R.string.lblAcademicInformation)

        if(!informationDocumentValidate!!){
            binding.itemDocumentation.lblTitle.text = getText(R.string.documentation)
        }else {
            val htmlAsString = "<font color=#D32F2F>*</font>" + getText(R.string.documentation)
            val htmlAsSpanned =  Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_LEGACY)
            binding.itemDocumentation.lblTitle.text = htmlAsSpanned
        }

        // Each row starts its own screen and leaves this activity on the back stack.
        binding.itemPersonalInformation.grpItemMenu.setOnClickListener {
            startActivity(Intent(this, UpdateProfileActivity::class.java))
        }

        binding.itemAcademicInformation.grpItemMenu.setOnClickListener {
            startActivity(Intent(this, ProfileUpdateTeacherActivity::class.java))
        }

        binding.itemDocumentation.grpItemMenu.setOnClickListener {
            startActivity(Intent(this, EmployeeDocumentRhActivity::class.java))
        }

        // Both checks run in order. If both flags are true, the teacher text wins; if neither is
        // true, the label keeps its layout text.
        val employee = util.preferences?.getBooleanPreference("SMISEMPLOYEE")
        if (employee == true) {
            binding.lblRoleEmploye.text =  getText(R.string.employee)
        }

        val teacher = util.preferences?.getBooleanPreference("SMISTEACHER")
        if (teacher == true) {
            binding.lblRoleEmploye.text =  getText(R.string.teacher)
        }
    }

    private fun evenProfileCamera(){
        // The avatar card and the capture card lead to the same camera() flow.
        binding.crdvwAvatar.setOnClickListener {
            camera()
        }

        binding.crdTakePicture.setOnClickListener {
            camera()
        }
    }

    private fun camera() {
        // File.delete() does nothing on a non-empty directory. deleteRecursively() then removes
        // the cache contents and the directory before each capture.
        applicationContext.cacheDir.delete()
        applicationContext.cacheDir.deleteRecursively()
        // Without an output URI the camera returns only a small bitmap in the "data" extra.
        // The request code must match the check in onActivityResult.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ActionApp.CAMERA_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled captures and results from other request codes fall through without doing
        // anything.
        if (resultCode == RESULT_OK && requestCode == ActionApp.CAMERA_REQUEST_CODE) {
            val extras: Bundle? = data?.extras
            // A result with no "data" extra is ignored.
            var imagenBitmap: Bitmap = extras?.get("data") as? Bitmap ?: return

            // Requires util.image to be non-null. Newlines are stripped so the Base64 text is a
            // single line, and it is sent as a one-element list tagged "png".
            val updateImage =  util.image!!.BitMapToBase64(imagenBitmap).toString().replace("\n", "")
            Log.d("Base64", updateImage)

            val picture = arrayListOf<ContentFileRequest>()
            picture.add(ContentFileRequest(updateImage, "png"))
            uploadPhotoValidate(picture, imagenBitmap)
        }
    }

    /**
     * The rotation goes through a Matrix, and createBitmap with filter=true smooths the pixels. A
     * 90-degree turn swaps the sides, so a 160x120 bitmap becomes 120x160.
     */
    private fun imageRotate(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the activity reaches STARTED.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data

        }
    }

    /**
     * The two branches exclude each other: the first needs picturePID equal to "", the second
     * needs it non-empty. For example, "" creates a new file, "42" with profileID "7" updates file
     * 42, and a null picturePID sends nothing.
     */
    private fun uploadPhotoValidate(picture: List<ContentFileRequest>, source: Bitmap){
        try {
            val profileID = util.preferences?.getPreference("SMUSERACCESSID")
            val picturePID = util.preferences?.getPreference("SMPROFILEPICTUREID")

            if(picturePID == ""){
                val uploadPhotoRequest = CreateUploadFileRequest(
                    userId = profileID,
                    contentPhotoRequest = picture
                )
                createUploadPhoto(uploadFile = uploadPhotoRequest, source)
            }

            if (picturePID != null && profileID != "" && picturePID != "") {
                val uploadPhotoRequest = UpdateUploadFileRequest(
                    idUploadPhoto = picturePID,
                    userId = profileID!!,
                    contentPhotoRequest = picture
                )
                updateUploadPhoto(uploadFile = uploadPhotoRequest, source)
            }
        }catch (ex: Exception){

        }
    }

    /**
     * The default "" applies only when the argument is omitted. The link is passed through
     * getDropboxURL, and Coil loads the image asynchronously with a center crop, showing ic_user
     * both while loading and on failure.
     */
    private fun loadPictureProfile(linkPicture: String? = ""){
        if (linkPicture == null) return
        try {
            val urlPicture = getDropboxURL(linkPicture)
            binding.imgAvatar.load(urlPicture, builder = {
                transformations(CropTransformation(CropTransformation.CropType.CENTER))
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            })
        }catch (ex: Exception){

        }
    }

    /**
     * The loading overlay shows and imgCamera stays disabled until the finally block, which runs
     * whatever the outcome.
     */
    private fun createUploadPhoto(uploadFile: CreateUploadFileRequest, source: Bitmap){
        ltoPlay()
        binding.imgCamera.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.uploadPhotoService().createUploadPhoto(uploadFile)
                }
                // The body is parsed before the status is checked, so success and error responses
                // share one MessageValidationResponse shape.
                val responseObject = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                // With HTTP OK and code "999", description is stored as the picture link and name
                // as the picture ID. These are the keys that onCreate and uploadPhotoValidate
                // read, so the next capture takes the update path. Any other code shows the
                // server's message.
                when (response.status) {
                    HttpStatusCode.OK -> {
                        if(responseObject.code == "999"){
                            util.preferences?.addPreference("SMPROFILEPICTURE", responseObject.description)
                            util.preferences?.addPreference("SMPROFILEPICTUREID", responseObject.name)
                            util.resolverMessage?.messageStatusCodeSM("999")
                        }else{
                            util.resolverMessage?.messageStatusCodeSM(
                                responseObject.code,
                                responseObject.message,
                                responseObject.description)
                        }
                    }
                    else -> {
                        // An error body with an empty code falls back to a message built from the
                        // HTTP status.
                        if (responseObject.code.isEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        } else {
                            util.resolverMessage?.messageStatusCodeSM(
                                responseObject.code,
                                responseObject.message,
                                responseObject.description)
                        }
                    }
                }
            }catch (ex: Exception){
                // Cancellation, such as the lifecycle scope ending when the activity is destroyed,
                // shows nothing. Any other exception reports its message text.
                if (ex !is CancellationException) util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            }finally {
                ltoPause()
                binding.imgCamera.isEnabled = true
                // Runs on success, failure and exceptions alike. Unless the job was cancelled, the
                // activity restarts so the screen reloads the picture link and ID from preferences.
                // The zero transitions suppress the close and open animations.
                if (isActive) {
                    val refresh = Intent(binding.root.context, ProfileActivity::class.java)
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(refresh)
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Same flow as createUploadPhoto except for the request type and service method. The ID
     * returned by the server overwrites the stored one.
     */
    private fun updateUploadPhoto(uploadFile: UpdateUploadFileRequest, source: Bitmap){
        ltoPlay()
        binding.imgCamera.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    servicesWS.uploadPhotoService().updateUploadPhoto(uploadFile)
                }
                // The body is parsed before the status is checked, just as in createUploadPhoto.
                val responseObject = util.gson.fromJson(response.result, MessageValidationResponse::class.java)

                when (response.status) {
                    HttpStatusCode.OK -> {
                        if(responseObject.code == "999"){
                            util.preferences?.addPreference("SMPROFILEPICTURE", responseObject.description)
                            util.preferences?.addPreference("SMPROFILEPICTUREID", responseObject.name)
                            util.resolverMessage?.messageStatusCodeSM("999")
                        }else{
                            util.resolverMessage?.messageStatusCodeSM(
                                responseObject.code,
                                responseObject.message,
                                responseObject.description)
                        }
                    }
                    else -> {
                        // An empty code on an error response falls back to the HTTP status
                        // message.
                        if (responseObject.code.isEmpty()) {
                            util.resolverMessage?.messageStatusCode(response.status)
                        } else {
                            util.resolverMessage?.messageStatusCodeSM(
                                responseObject.code,
                                responseObject.message,
                                responseObject.description)
                        }
                    }
                }
            }catch (ex: Exception){
                // Only non-cancellation failures produce a message.
                if (ex !is CancellationException) util.resolverMessage?.messageStatusCodeSM(message = ex.message.toString())
            } finally {
                ltoPause()
                binding.imgCamera.isEnabled = true
                // Same restart as in createUploadPhoto, so the updated link from preferences is
                // loaded on the new screen.
                if (isActive) {
                    val refresh = Intent(binding.root.context, ProfileActivity::class.java)
                    finish()
                    overridePendingTransition(0, 0)
                    startActivity(refresh)
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * Starts the loading animation and shows its overlay. Each upload pairs it with ltoPause in
     * its finally block.
     */
    private fun ltoPlay(){
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    /**
     * Reverses ltoPlay. It is also called after the dialog opens, so the overlay is hidden while
     * the user chooses.
     */
    private fun ltoPause(){
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }
}
