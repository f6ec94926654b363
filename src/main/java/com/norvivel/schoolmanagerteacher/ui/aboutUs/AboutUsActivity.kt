/*
 * Shows the institution's about screen. It has a logo and title taken from stored preferences, a
 * list of institutional documents grouped by campus and degree, and a list of school sections with
 * photo galleries. onCreate reads the preferences and wires the fixed links. onResume starts two
 * independent coroutine fetches; their replies are parsed with Gson into adapter models, which
 * RecyclerViews then show. The activity is the click listener for every adapter: a document tap
 * starts a system download, a link item opens in another app, and a gallery tap opens a bottom
 * sheet. The collapse state of document groups is kept in a map that outlives each refetch while
 * the activity lives.
 */
package com.norvivel.schoolmanagerteacher.ui.aboutUs

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListGalleryAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListMySchoolDocumentsGroupAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.academic.ListMySchoolDocumentsItemAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.document.ListDocumentGroupAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.document.ListDocumentInstitutionDegreeAdapter
import com.norvivel.schoolmanagerteacher.components.recycleradapter.document.ListItemDocumentAdapter
import com.norvivel.schoolmanagerteacher.databinding.AboutUsLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.Utilities
import com.norvivel.schoolmanagerteacher.infraestructure.utils.DateTime.DateTimeUtil
import com.norvivel.schoolmanagerteacher.infraestructure.utils.toast.SupertToastUtil
import com.norvivel.schoolmanagerteacher.models.adapters.academic.MySchoolDocumentsGroupAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.academic.MySchoolDocumentsItemAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentInstitutionAdapterModel
import com.norvivel.schoolmanagerteacher.models.adapters.document.DocumentInstitutionGroupAdapterModel
import com.norvivel.schoolmanagerteacher.services.ServicesWS
import com.norvivel.schoolmanagerteacher.services.request.PaginationRequest
import com.norvivel.schoolmanagerteacher.services.request.academic.FindMySchoolDocumentsRequest
import com.norvivel.schoolmanagerteacher.services.response.BaseResponse
import com.norvivel.schoolmanagerteacher.services.response.OpenBaseResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.AcademicInstitutionMySchoolResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.GaleryFilesResponse
import com.norvivel.schoolmanagerteacher.services.response.academic.MySchoolDocumentsResponse
import com.norvivel.schoolmanagerteacher.ui.profile.BottomSheetListener

import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the listener for both document adapters, the school-section adapters and the gallery
 * adapter, so each adapter gets this activity as its callback target.
 */
@Suppress("DEPRECATION")
class AboutUsActivity : AppCompatActivity(), ListMySchoolDocumentsGroupAdapter.OnItemCLickListener, ListMySchoolDocumentsItemAdapter.OnItemCLickListener, View.OnClickListener, ListDocumentInstitutionDegreeAdapter.OnItemCLickListener, ListItemDocumentAdapter.OnItemCLickListener, ListGalleryAdapter.OnItemCLickListener, BottomSheetListener {
    private lateinit var binding: AboutUsLayoutBinding
    private val dateTimeUtil = DateTimeUtil()
    private val util = Utilities(this)
    private lateinit var adapterGroup: ListDocumentGroupAdapter
    /**
     * Declared but never assigned here; the item adapters are built inside
     * ListDocumentGroupAdapter.
     */
    private var adapter:ListItemDocumentAdapter? = null
    private lateinit var adapterGalleryList: ListGalleryAdapter
    private lateinit var rvList :RecyclerView
    /**
     * True only when the stored ISPREMIUM preference returns exactly true; it decides whether the
     * remote logo is shown.
     */
    private var IsPremium:Boolean = false
    private var UrlLogo = ""
    /**
     * Replaced wholesale on each successful non-empty document fetch and read by loadAdapter to
     * rebuild the grouped list.
     */
    private var listDocument: List<DocumentInstitutionAdapterModel> = ArrayList()
    private val superToast = SupertToastUtil(this)
    /**
     * Collapse flag per group id, for both campus and degree groups in one map. It lives as a
     * plain field, so it survives the refetches in onResume but not the recreation of the
     * activity.
     */
    private val adapterGroupCollapse = HashMap<String, Boolean>()
    /**
     * Sent as idUser in findMySchoolDocuments. It stays "" if neither role flag is set.
     */
    private var uuidEmployee = ""
    val servicesWS = ServicesWS(this)

    /**
     * Sets up everything that does not depend on the network. The lists are filled later from
     * onResume, which runs after this method each time the screen comes to the front.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AboutUsLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        util.hasNavigationBar(view)
        // A null preferences object or a missing value both compare unequal to true, so the flag
        // falls back to false.
        IsPremium = (util.preferences?.getBooleanPreference(
            "ISPREMIUM") == true)

        if (util.preferences!!.getBooleanPreference("SMISEMPLOYEE")) {
            uuidEmployee = util.preferences?.getPreference("SMUSERID").toString()
        }
        // This check runs after the employee one, so when both flags are set the teacher id
        // overwrites the employee id.
        if (util.preferences!!.getBooleanPreference("SMISTEACHER")) {
            uuidEmployee = util.preferences?.getPreference("SMTEACHEREMPLOYEEUSERID").toString()
        }
        UrlLogo = util?.preferences?.getPreference("URL_LOGO").toString()
        val institutionName = util?.preferences?.getPreference("SMINSTITUTIONNAME")

        // The remote logo is used only for premium institutions with a non-empty URL; every other
        // case shows the bundled logo.
        if (IsPremium && UrlLogo.isNotEmpty()){
            Glide.with(this)
                .load(UrlLogo)
                .into(binding.imgAboutUs)
        }
        else
        {
            Glide.with(this)
                .load(R.drawable.logosm)
                .into(binding.imgAboutUs)
        }

        binding.tbrApp.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The institution name becomes the toolbar title; a null preference value leaves the title
        // empty.
        binding.tbrApp.title = institutionName

        // Opens a messaging link in whatever app handles ACTION_VIEW for that URI.
        binding.grpHelp.setOnClickListener {
            val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=520000000000&text="))
            startActivity(launchBrowser)
        }
        // Opens the privacy policy page through any app that handles ACTION_VIEW for web URIs.
        binding.grpPrivacyPolicy.setOnClickListener {
            val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/politica-de-privacidad/"))
            startActivity(launchBrowser)
        }
    }
    /**
     * Builds a new group adapter from the current listDocument on every successful fetch. Saved
     * collapse flags are applied through orderPaymentConcept, so groups reopen in the state the
     * user left them.
     */
    private fun loadAdapter() {
        val list = orderPaymentConcept(listDocument)
        adapterGroup = ListDocumentGroupAdapter( list, this,this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapterGroup
    }

    /**
     * Can run many times, once per resume. The adapter is replaced each time, while the divider is
     * added only when none is present, so repeat calls do not stack extra dividers.
     */
    private fun loadSchoolAdapter(lst: ArrayList<MySchoolDocumentsGroupAdapterModel>) {
        binding.rvListItems.layoutManager = LinearLayoutManager(this)
        binding.rvListItems.adapter = ListMySchoolDocumentsGroupAdapter(lst, this,this)
        if (binding.rvListItems.itemDecorationCount == 0) {
            binding.rvListItems.addItemDecoration(DividerItemDecoration(binding.rvListItems.context, DividerItemDecoration.VERTICAL))
        }
    }

    // Groups the documents by campus and, inside each campus, by degree
    private fun orderPaymentConcept(listDocumentTree: List<DocumentInstitutionAdapterModel>): ArrayList<DocumentInstitutionGroupAdapterModel> {
        // Builds one top-level entry per campus, and each campus entry holds its degree entries.
        val list = ArrayList<DocumentInstitutionGroupAdapterModel>()
        // groupBy keeps keys in order of first appearance. For example, documents tagged campus A,
        // B, A give two campus entries: A (first and third document) and B.
        val grpCampus = listDocumentTree.groupBy { it.groupByCampus }
        grpCampus.forEach { (_, list2) ->
            val list1 = ArrayList<DocumentInstitutionGroupAdapterModel>()
            val grpDegree = list2.groupBy { it.groupByDegree }
            // Each degree entry takes its display name and its reference item from the first
            // document in the group. Its children are that group's documents, sorted by
            // nameDegree.
            grpDegree.forEach { (keyGrp, list_2) ->
                list1.add(
                    DocumentInstitutionGroupAdapterModel(
                        keyGrp,
                        list_2.first().nameDegree,
                        list_2.sortedBy { it.nameDegree },
                        null, false, adapterGroupCollapse.getOrDefault(keyGrp, false),list_2.first()
                    )
                )
            }

            // The campus entry has no direct documents, only the degree list, and is tagged
            // "CAMPUS". Its name and reference item come from the campus's first document, and its
            // collapse flag is looked up by the campus key, defaulting to false.
            list.add(
                DocumentInstitutionGroupAdapterModel(
                    list2.first().groupByCampus,
                    list2.first().nameCampus,
                    null,
                    list1, true, adapterGroupCollapse.getOrDefault(list2.first().groupByCampus, false),list2.first(),"CAMPUS"
                )
            )
        }

        return list
    }

    /**
     * Both fetches run on every resume, not only the first, so returning to the screen refreshes
     * both lists. They run in separate coroutines and may finish in either order.
     */
    override fun onResume() {
        super.onResume()
        findDocumentAbout()
        findMySchoolDocuments()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun findDocumentAbout() {
        lifecycleScope.launch {
            try {
                // The network call runs on the IO dispatcher. Execution then returns to
                // lifecycleScope's context, where the views below are updated, and the coroutine
                // is cancelled when the lifecycle is destroyed.
                val responseService = withContext(Dispatchers.IO){servicesWS.documentInstitutional().findDocumentAbout()}
                val response =
                    util.gson.fromJson(
                        responseService.result,
                        OpenBaseResponse::class.java
                    )

                // Success needs both HTTP 200 and body code "999". A 200 with any other code is
                // reported through the app's code messages.
                if (responseService.status == HttpStatusCode.OK) {
                    val list = ArrayList<DocumentInstitutionAdapterModel>()
                    if (response.code == "999") {
                        // records is one object here, not a list, so it is read from the raw reply
                        // and parsed into the typed response class.
                        val jsonData = util.gson.fromJson(responseService.result, JsonObject::class.java).get("records")
                        // distinct() drops entries that are equal under the element type's equals
                        // before they are mapped into adapter models.
                        val degreeList = util.gson.fromJson(jsonData, AcademicInstitutionMySchoolResponse::class.java).listInstitucionalDegree.distinct()
                        // Each degree becomes one flat document model carrying institution, campus
                        // and degree ids and names, file data, and the main location's latitude
                        // and longitude; orderPaymentConcept later regroups them.
                        degreeList.forEach { list.add(DocumentInstitutionAdapterModel(it.idInstitution, it.nameInstitution, it.idCampus, it.nameCampus, it.idAcademicDegree, it.description, it.nameDegree, it.name,it.urlFile, it.mime, "", it.locationPrincipal.latitude, it.locationPrincipal.longitude)) }

                        // With documents, the document container is shown and scrollView3 is
                        // hidden; with none, the reverse.
                        if (list.size > 0) {
                            listDocument = list
                            loadAdapter()
                            binding.ctrDocument.visibility = View.VISIBLE
                            binding.scrollView3.visibility = View.GONE
                        } else {
                            binding.ctrDocument.visibility = View.GONE
                            binding.scrollView3.visibility = View.VISIBLE
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(response.code)
                        binding.ctrDocument.visibility = View.GONE
                    }
                } else if (response.code.isNullOrEmpty()) {
                    util.resolverMessage?.messageStatusCode(responseService.status)
                    binding.ctrDocument.visibility = View.GONE
                } else {
                    util.resolverMessage?.messageStatusCodeSM(response.code)
                    binding.ctrDocument.visibility = View.GONE
                }

            } catch (ex: Exception) {
                binding.ctrDocument.visibility = View.GONE
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun findMySchoolDocuments() {
        // Asks for up to 100 records per page with their gallery files included, as an employee
        // and not a student.
        val request =  FindMySchoolDocumentsRequest()
        val pagerRequest = PaginationRequest()
        pagerRequest.perPager ="100"
        pagerRequest.includesRelations= mutableListOf("ListGaleryFiles")
        request.pagination =pagerRequest
        request.idUser = uuidEmployee
        request.isAlumn = false
        request.isEmployee = true

        lifecycleScope.launch {
            try {
                val responseService = withContext(Dispatchers.IO){servicesWS.academicService().findMySchoolDocuments(request)}
                val response =
                    util.gson.fromJson(
                        responseService.result,
                        BaseResponse::class.java
                    )
                if (responseService.status == HttpStatusCode.OK) {
                    val list = ArrayList<MySchoolDocumentsGroupAdapterModel>()
                    if (response.code == "999") {
                        // records comes back as a generic object, so it is serialized back to JSON
                        // and parsed again as an array of MySchoolDocumentsResponse.
                        val jsonData = util.gson.toJson(response.records)
                        val degreeList = util.gson.fromJson(jsonData, Array<MySchoolDocumentsResponse>::class.java)
                        // Each record becomes one campus entry. Its children are the text
                        // sections, added in this fixed order: Historia, Valores, Misión, Visión,
                        // Redes sociales, Página web.
                        degreeList.forEach {
                            val list1 = ArrayList<MySchoolDocumentsGroupAdapterModel>()
                            // A section is added only when its text is non-empty and its check
                            // flag is set. For example, history "x" with checkHistory true and
                            // values "" gives a single Historia child.
                            if (it.history != "" && it.checkHistory) {
                                val listOptions = ArrayList<MySchoolDocumentsItemAdapterModel>()
                                listOptions.add(MySchoolDocumentsItemAdapterModel(it.idMySchoolDocument, it.history ))
                                list1.add(MySchoolDocumentsGroupAdapterModel(it.idMySchoolDocument, "Historia", listOptions, arrayListOf(), arrayListOf(), isChild = true))
                            }
                            if (it.values != "" && it.checkValues) {
                                val listOptions = ArrayList<MySchoolDocumentsItemAdapterModel>()
                                listOptions.add(MySchoolDocumentsItemAdapterModel(it.idMySchoolDocument, it.values ))
                                list1.add(MySchoolDocumentsGroupAdapterModel(it.idMySchoolDocument, "Valores", listOptions, arrayListOf(), arrayListOf(), isChild = true))
                            }
                            if (it.mission != "" && it.checkMission) {
                                val listOptions = ArrayList<MySchoolDocumentsItemAdapterModel>()
                                listOptions.add(MySchoolDocumentsItemAdapterModel(it.idMySchoolDocument, it.mission ))
                                list1.add(MySchoolDocumentsGroupAdapterModel(it.idMySchoolDocument, "Misión", listOptions, arrayListOf(), arrayListOf(), isChild = true))
                            }
                            if (it.vision != "" && it.checkVission) {
                                val listOptions = ArrayList<MySchoolDocumentsItemAdapterModel>()
                                listOptions.add(MySchoolDocumentsItemAdapterModel(it.idMySchoolDocument, it.vision ))
                                list1.add(MySchoolDocumentsGroupAdapterModel(it.idMySchoolDocument, "Visión", listOptions, arrayListOf(), arrayListOf(), isChild = true))
                            }
                            if (it.socialNetwork != "" && it.checkSocialNetwork) {
                                val listOptions = ArrayList<MySchoolDocumentsItemAdapterModel>()
                                // The social and web items carry an extra tag, "Social" or "Web",
                                // that the plain text sections do not pass.
                                listOptions.add(MySchoolDocumentsItemAdapterModel(it.idMySchoolDocument, it.socialNetwork,"Social" ))
                                list1.add(MySchoolDocumentsGroupAdapterModel(it.idMySchoolDocument, "Redes sociales", listOptions, arrayListOf(), arrayListOf(), isChild = true))
                            }
                            if (it.webPage != "" && it.checkWebPage) {
                                val listOptions = ArrayList<MySchoolDocumentsItemAdapterModel>()
                                listOptions.add(MySchoolDocumentsItemAdapterModel(it.idMySchoolDocument, it.webPage,"Web" ))
                                list1.add(MySchoolDocumentsGroupAdapterModel(it.idMySchoolDocument, "Página web", listOptions, arrayListOf(), arrayListOf(), isChild = true))
                            }
                            // The campus entry is added even when no section passed its checks. It
                            // carries the record's gallery files, and checkListGaleryFiles marks
                            // whether it is treated as a gallery.
                            list.add(MySchoolDocumentsGroupAdapterModel(it.idCampus, it.campusName, arrayListOf(), list1,it.listGaleryFiles, isChild = false, isGallery = it.checkListGaleryFiles))
                        }

                        // The school container is visible only when at least one campus entry was
                        // built.
                        if (list.size > 0) {
                            loadSchoolAdapter(list)
                            binding.ctrMySchool.visibility = View.VISIBLE
                        } else {
                            binding.ctrMySchool.visibility = View.GONE
                        }
                    } else {
                        util.resolverMessage?.messageStatusCodeSM(response.code)
                        binding.ctrMySchool.visibility = View.GONE
                    }
                } else if (response.code.isEmpty()) {
                    util.resolverMessage?.messageStatusCode(responseService.status)
                    binding.ctrMySchool.visibility = View.GONE
                } else {
                    util.resolverMessage?.messageStatusCodeSM(response.code)
                    binding.ctrMySchool.visibility = View.GONE
                }

            } catch (ex: Exception) {
                binding.ctrMySchool.visibility = View.GONE
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(PackageManager.NameNotFoundException::class)
    private fun getCopyright(): String {
        return dateTimeUtil.getYear() + " " + getString(R.string.copyright) + " v" + binding.root.context.packageManager.getPackageInfo(packageName, 0).versionName
    }

    /**
     * A tap on a document row starts its download.
     */
    override fun onItemClick(v: View, position: Int, obj: DocumentInstitutionAdapterModel) {
        downloadFromUrl(obj)
    }

    /**
     * Saves the group's current collapse flag under its id, adding or replacing the entry, so the
     * next rebuild in orderPaymentConcept restores that state.
     */
    override fun onItemGrpParentClick(v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel) {
        if (adapterGroupCollapse.containsKey(obj.id))
        {
            adapterGroupCollapse.replace(obj.id,obj.isCollapse)
        }
        else
        {
            adapterGroupCollapse.put(obj.id,obj.isCollapse)
        }
    }

    override fun onItemLocationClick(v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel) {

    }

    override fun onItemOranizationClick(v: View, position: Int, obj: DocumentInstitutionGroupAdapterModel) {

    }

    override fun onClick(p0: View?) {

    }

    override fun rechargeData() {

    }

    override fun rechargeAdditional() {

    }

    /**
     * Hands the file to the system DownloadManager, which fetches it in the background over Wi-Fi
     * or mobile data and shows a notification while it runs.
     */
    private fun downloadFromUrl(data:DocumentInstitutionAdapterModel){
        try {
            // Only PDF and JPEG get an extension; any other MIME type saves under the bare name.
            // For example, name "Reglamento" with application/pdf is saved as "Reglamento.pdf" in
            // the public Downloads folder.
            var ext = ""
            if (data.mime == "application/pdf")
            {
                ext =  ".pdf"
            }
            if (data.mime == "image/jpeg")
            {
                ext =  ".jpeg"
            }
        val manager: DownloadManager
        val uri: Uri = Uri.parse(data.urlFile)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(getString(R.string.downloading))
        request.setDescription(data.name)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, data.name+ext)
        request.setMimeType(data.mime)
        manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // enqueue only queues the request. The toast confirms that the request was queued, not
        // that the download finished.
        manager.enqueue(request)
        superToast.info(getString(R.string.downloading))
        }catch (e :Exception)
        {
        }
    }

    /**
     * Shows the given gallery files in a three-column grid inside a bottom sheet. rvList and
     * adapterGalleryList are reassigned on each call, so they always point to the most recently
     * opened sheet.
     */
    private fun filterGallery(lst:List<GaleryFilesResponse> = ArrayList(),position: Int = 0)
    {
        val view: View = layoutInflater.inflate(R.layout.list_gallery_bottom_sheet_layout, null)
        val bottomSheetDialog = BottomSheetDialog(binding.root.context, com.google.android.material.R.style.Theme_Material3_Light_BottomSheetDialog)
        rvList =  view.findViewById(R.id.rvList)
        adapterGalleryList = ListGalleryAdapter(lst, this)
        rvList.layoutManager = GridLayoutManager(binding.root.context,3, GridLayoutManager.VERTICAL, false)
        rvList.adapter = adapterGalleryList
        bottomSheetDialog.setContentView(view)
        // A transparent window background lets the sheet's own layout set the visible shape and
        // colour.
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.show()
    }

    /**
     * This call only installs a click listener on v. The gallery sheet opens when v is tapped
     * after that, showing this entry's gallery list.
     */
    override fun onItemExtendedClick(v: View, position: Int, obj: MySchoolDocumentsGroupAdapterModel) {
        v.setOnClickListener {filterGallery(obj.listGallery,position)}
    }

    override fun onItemGrpParentClick(v: View, position: Int, obj: MySchoolDocumentsGroupAdapterModel) {

    }

    /**
     * The item's title holds the link that is opened. Nothing is opened if no installed app can
     * handle the URI.
     */
    override fun onItemClick(v: View, position: Int, data: MySchoolDocumentsItemAdapterModel) {
        val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(data.title))
        try {
            startActivity(launchBrowser)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onItemGalleryClick(v: View, position: Int, data: GaleryFilesResponse) {

    }
}
