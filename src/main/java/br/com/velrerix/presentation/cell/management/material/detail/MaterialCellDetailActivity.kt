/*
 * Shows the detail screen for one cell material and lets the user open it as a PDF, downloading it
 * first when it is not already on the device. The two launcher functions pack the material, its
 * resource URI and the cell name into the intent, and the view model reads them back as its
 * construction parameters. The view model's navigation option drives the flow: a processing
 * request starts the permission-checked download, and an error or processed option closes the
 * loading dialog. The download-complete receiver, registered in onCreate and unregistered in
 * onDestroy, matches its broadcast against the stored download id and path, then opens the file
 * through the FileProvider.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import app.databinding.MaterialCellDetailActivityBinding
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.management.download_file.isDownloadFailed
import br.com.velrerix.xmission.R
import app.binding2.BindingDelegateFactory
import dialogs.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permissions.dispatcher.PermissionRequest
import app.util3.AlertDialogHelper
import app.util3.SnackbarHelper
import app.util3.ToastHelper
import java.io.File

class MaterialCellDetailActivity : BaseActivity() {
    /**
     * Both launchers share the same extra keys that the viewModel delegate reads, so the keys must
     * stay in step with those lookups.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            materialCellUI: MaterialCellUI,
            cellName: String
        ) {
            // Sends the whole parcelable material plus its reference as the resource URI, so the
            // view model gets both values.
            val intent = Intent(activity, MaterialCellDetailActivity::class.java)
            intent.putExtra("br.com.velrerix.cell_material", materialCellUI)
            intent.putExtra("br.com.velrerix.cell_material_resource_uri", materialCellUI.reference)
            intent.putExtra("br.com.velrerix.cell_material_cell_name", cellName)
            activity.startActivity(intent)
        }

        fun startWithUri(
            activity: Activity,
            materialResourceUri: String,
            cellName: String
        ) {
            // Only the URI and cell name are sent here, so the parcelable lookup in the viewModel
            // delegate yields null for this entry point.
            val intent = Intent(activity, MaterialCellDetailActivity::class.java)
            intent.putExtra("br.com.velrerix.cell_material_resource_uri", materialResourceUri)
            intent.putExtra("br.com.velrerix.cell_material_resource_uri", materialResourceUri)
            intent.putExtra("br.com.velrerix.cell_material_cell_name", cellName)
            activity.startActivity(intent)
        }
    }

    private val binding by BindingDelegateFactory.createDelegate<MaterialCellDetailActivityBinding>(R.layout.material_cell_detail_activity)

    /**
     * The parameter order (material, resource URI, cell name) is the order the view model receives
     * them in; the intent is read lazily on first access.
     */
    private val viewModel: MaterialCellDetailViewModel by viewModel {
        parametersOf(
            intent.getParcelableExtra<MaterialCellUI>("br.com.velrerix.cell_material"),
            intent.getStringExtra("br.com.velrerix.cell_material_resource_uri"),
            intent.getStringExtra("br.com.velrerix.cell_material_cell_name")
        )
    }

    /**
     * Holds the id returned by DownloadManager.enqueue; the receiver ignores every completion
     * broadcast whose id differs.
     */
    private var downloadId: Long = 0

    /**
     * Set in startDownload and read back by the receiver to build the content URI of the finished
     * file.
     */
    private var downloadPath: String = ""
    /**
     * A format string whose %s is the material's last URI segment, assigned in onCreate before any
     * download can start.
     */
    private lateinit var filePattern: String

    private fun MaterialCellDetailViewModel.handleNavigation(navigationAction: MaterialCellDetailNavigationOption?) {
        when (navigationAction) {
            MaterialCellDetailNavigationOption.BACK -> {
                super@MaterialCellDetailActivity.onBackPressed()
            }

            MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING -> {
                // Downloads only once the material has loaded successfully, since startDownload
                // reads the loaded data from the state.
                if (state.value?.status == Status.SUCCESS) {
                    // Goes through the permission-checked entry point, so the rationale and denial
                    // callbacks below may run before startDownload.
                    startDownloadWithPermissionCheck()
                }
            }

            MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_ERROR -> {
                // Both the error and processed outcomes only close the loading dialog; the
                // processed path opens the file separately.
                mDownloadingDialog.cancel()
            }

            MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED -> {
                mDownloadingDialog.cancel()
            }

            MaterialCellDetailNavigationOption.IDLE, null -> Unit
        }
    }

    private fun MaterialCellDetailViewModel.applyNomenclatureTitle(nomenclatureGroup: NomenclatureGroup) {
        // Builds the toolbar form from the group's wording for the MATERIAL nomenclature, and its
        // resId and params become the title.
        val titleToolbarForm = nomenclatureGroup.format(
            ::MaterialCellDetailToolbar,
            CellNomenclature.MATERIAL
        )
        // Replaces the default title set in setupToolbar once the nomenclature group arrives, with
        // the cell name as the extra format argument.
        setTitle(getString(titleToolbarForm.resId, *titleToolbarForm.combineParams(arrayOf(cellName))))
    }

    fun showPermissionRationale(request: PermissionRequest) {
        // Each listener is tied to the label that follows it: "no" cancels the permission request
        // and "yes" proceeds with it.
        AlertDialogHelper.createDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_read_external_storage_rationale),
            { dialog, _ -> onRationaleCancel(request, dialog) },
            getString(R.string.label_no),
            { dialog, _ -> onRationaleConfirm(request, dialog) },
            getString(R.string.label_yes)
        ).show()
    }

    private fun onRationaleCancel(request: PermissionRequest, dialog: DialogInterface) {
        dialog.dismiss()
        request.cancel()
    }

    private fun onRationaleConfirm(request: PermissionRequest, dialog: DialogInterface) {
        dialog.dismiss()
        request.proceed()
    }

    fun onStoragePermissionDenied() {
        ToastHelper.show(this, R.string.request_permission_read_external_storage_denied)
    }

    fun onStoragePermissionNeverAsk() {
        ToastHelper.show(this, R.string.request_permission_read_external_storage_never_ask)
    }

    private fun observeNavigation() {
        // LiveData delivers only once the activity is started, so the dialog created later in
        // onCreate already exists when these options arrive.
        viewModel.navigationOption.observe(this) { viewModel.handleNavigation(it) }
    }

    private fun bindNomenclatures() {
        viewModel.nomenclatureGroup.observe(this) { viewModel.applyNomenclatureTitle(it) }
    }

    // Opens the material directly when it was already downloaded before.
    private fun tryOpenExistingFile(): Boolean {
        val materialCellUI = viewModel.state.value?.data as MaterialCellUI
        // For example, a last segment of "aula.pdf" maps to the app's documents folder plus
        // "/Material_de_Célula/aula.pdf".
        val fileName = String.format(filePattern, materialCellUI.lastUriSegment)
        val file = File(fileName)

        if (file.exists()) {
            // The content URI uses the same provider authority as the receiver, so the viewer can
            // open the file without file-path access.
            val fileUri = FileProvider.getUriForFile(
                applicationContext,
                "br.com.velrerix.xmission.provider",
                file
            )
            // Marks the flow processed so a loading dialog, if shown, is closed before the file
            // opens.
            viewModel.setNavigationOption(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED)
            openPdfFile(fileUri)

            return true
        }

        return false
    }

    private fun openPdfFile(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // The read grant lets the chosen viewer read the FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.material_cell_detail_download_file_complete_open_pdf)
                )
            )
        } catch (_: ActivityNotFoundException) {
            // Reached when no installed app handles PDFs, so the user gets a message instead of a
            // crash.
            Toast.makeText(
                applicationContext,
                getString(R.string.material_cell_detail_download_file_complete_no_pdf_reader),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private lateinit var mDownloadingDialog: LoadingDialog

    private fun createDownloadingDialog() {
        // Built once in onCreate and reused; it is shown in startDownload and cancelled by the
        // navigation handler.
        mDownloadingDialog = LoadingDialog.Builder(this)
            .fullWidth(false)
            .setTexts(
                R.string.material_cell_detail_download_file_loading_title,
                R.string.material_cell_detail_download_file_loading_subtitle
            )
            .build()
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarDefault.toolbar

        setupToolbar(toolbar)
        // Sets a default title with the cell name; bindNomenclatures may overwrite it later.
        setTitle(getString(R.string.material_cell_detail_toolbar_title, viewModel.cellName))
    }

    fun startDownload() {
        // Returning early skips the dialog and the network request when the file is already on
        // disk.
        if (tryOpenExistingFile()) return

        val materialCellUI = viewModel.state.value?.data as MaterialCellUI
        mDownloadingDialog.show()

        val fileName = String.format(filePattern, materialCellUI.lastUriSegment)
        // Remembered so the receiver can locate the same file after DownloadManager reports
        // completion.
        downloadPath = fileName

        val file = File(downloadPath)

        // Saves straight into the app-specific documents folder, with a visible notification, and
        // allows metered and roaming networks.
        val request = DownloadManager.Request(Uri.parse(materialCellUI.fileUri ?: ""))
            .setTitle("Material de Célula")
            .setDescription("Download")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)
        val downloadManager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is what the receiver later compares against.
        downloadId = downloadManager.enqueue(request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        setupToolbar()

        observeNavigation()
        createDownloadingDialog()
        bindNomenclatures()

        // The directory is resolved at runtime, which is why the pattern is lateinit rather than a
        // constant.
        filePattern =
            "${
                applicationContext.getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS
                )?.absolutePath
            }/Material_de_Célula/%s"

        // Registered here and released in onDestroy, so completion events are only handled while
        // this activity exists.
        registerReceiver(
            downloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Missing extras give -1, which will not match the id stored from the enqueued
            // download.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (downloadId == id) {
                // A failed download sends the error option, which closes the dialog without
                // opening anything.
                if (isDownloadFailed(id)) {
                    viewModel.setNavigationOption(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_ERROR)
                    return
                }
                SnackbarHelper.showMessage(
                    applicationContext,
                    binding.root,
                    R.string.material_cell_detail_download_file_success
                )

                val file = File(downloadPath)
                val fileUri =
                    FileProvider.getUriForFile(
                        applicationContext,
                        "br.com.velrerix.xmission.provider",
                        file
                    )
                // Closes the loading dialog before the viewer is launched.
                viewModel.setNavigationOption(MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSED)
                openPdfFile(fileUri)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(downloadCompleteReceiver)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the request code and grant results on to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
