/*
 * Lets the user attach a file to each ticket's info fields during a ticket purchase, either by
 * taking a photo or by picking a file from the device. Each emission of the shared view model's
 * purchaseModels rebuilds one custom view per purchase, and a view calls back with its field model
 * when the user asks to attach a file. That callback stores the field model, checks storage
 * permission, and then starts the camera or a document picker. The returned Uri goes to
 * FileUploadHelper, whose onUploadFinished passes the URL to the view model. The view model's
 * uploadStatusLiveData is then forwarded as a Response to whichever field model was stored last.
 */
package br.com.velrerix.presentation.event.fragments.ticket_purchase

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import br.com.velrerix.presentation.event.model.EventTicketInfoFieldFileModel
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel
import br.com.velrerix.presentation.event.model.TicketInfoHolder
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseViewModel
import br.com.velrerix.presentation.event.pages.ticket_purchase.custom_views.EventTicketPurchaseTicketCustomView
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.xmission.R
import app.databinding.EventTicketPurchaseTicketInfoFragmentBinding
import event.model.EventTicketFile
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import data.response.Response
import upload.FileUploadHelper
import upload.FileUploadListener
import app.util3.AlertDialogHelper
import app.util3.FileBase64Encoder
import app.util3.ToastHelper
import java.io.File
import java.io.IOException

/**
 * Acts as the FileUploadListener for its own FileUploadHelper, so upload completion comes back
 * through onUploadFinished.
 */
class EventTicketPurchaseTicketInfoFragment : Fragment(), FileUploadListener {

    /**
     * Set by openCamera before the camera starts, and kept across recreation through
     * onSaveInstanceState and onViewCreated so that a camera result with request code 97 can still
     * be processed; every read checks isInitialized first.
     */
    private lateinit var mTookPhotoUri: Uri
    private lateinit var binding: EventTicketPurchaseTicketInfoFragmentBinding

    /**
     * The field whose attach action was started most recently. Upload status and the follow-up
     * after a permission grant go only to this field, and nothing is forwarded while it is null.
     */
    private var fieldModel: EventTicketInfoFieldFileModel? = null
    /**
     * Created again for each attach request and cleared after each upload; chooser() rebuilds it
     * when it is missing.
     */
    private var fileChooser: FileUploadHelper? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same purchase and upload state.
     */
    private val viewModel by sharedViewModel<EventTicketPurchaseViewModel>()

    private fun observeFileStatus() {
        // Each status becomes the matching Response on the stored field. A SUCCESS whose data is
        // not an EventTicketFile posts nothing, and an ERROR with no error attached posts a plain
        // Throwable.
        viewModel.uploadStatusLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data is EventTicketFile) {
                        fieldModel?.postResponse(Response.success(TicketInfoHolder(entity = it.data as EventTicketFile)))
                    }
                }
                Status.LOADING -> fieldModel?.postResponse(Response.loading())
                Status.ERROR -> fieldModel?.postResponse(Response.error(it.error ?: Throwable()))
                Status.EMPTY_RESPONSE -> fieldModel?.postResponse(Response.empty())
                else -> Unit
            }
        }
    }

    /**
     * Because the field and helper are replaced on each call, a second attach request made before
     * an upload finishes sends that upload's status to the newer field. Without permission no
     * dialog opens, and the flow continues in onRequestPermissionsResult.
     */
    private fun checkExternalStoragePermissionAndOpenChoose(fieldModel: EventTicketInfoFieldFileModel) {
        this.fieldModel = fieldModel
        this.fileChooser = FileUploadHelper(requireContext(), this, requireActivity())

        if (hasStoragePermission()) {
            // The list listener sends position 0 of the option array to the camera and every other
            // position to the gallery.
            AlertDialogHelper.showListDialog(
                requireContext(),
                getString(R.string.update_register_dialog_pick_image_title),
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                getString(R.string.label_cancel),
                R.array.update_register_dialog_pick_image_options,
                DialogInterface.OnClickListener { dialog, position ->
                    if (position == 0) {
                        openCamera()
                    } else {
                        openGallery(fieldModel)
                    }
                }
            ).show()
        }
    }

    private fun hasStoragePermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // When access is denied, this returns false and permission is requested under code 98.
        // Whether the user chose not to be asked again is decided from the request result.
        if (permission == PackageManager.PERMISSION_DENIED) {
            // Both permissions are requested, but onRequestPermissionsResult checks only the first
            // result, which is the write permission.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ),
                98
            )

            return false
        }

        return true
    }

    /**
     * Shown when the rationale check says the system will not prompt again;
     * showStoragePermissionDenied covers the case where it still may.
     */
    private fun showStoragePermissionNeverAskError() {
        ToastHelper.showLongToast(
            requireActivity(), R.string.request_permission_read_external_storage_never_ask
        )
    }

    private fun showStoragePermissionDenied() {
        ToastHelper.showLongToast(
            requireActivity(), R.string.request_permission_read_external_storage_denied
        )
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. The photo is written to the
     * FileProvider Uri, so its result, under request code 97, is read from mTookPhotoUri rather
     * than from the returned intent.
     */
    private fun openCamera() {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra("return-data", true)
        }

        takePhotoIntent.resolveActivity(requireActivity().packageManager)?.also {
            var photoFile: File? = null

            try {
                photoFile = FileBase64Encoder.getFile(requireContext())
                mTookPhotoUri = FileProvider.getUriForFile(
                    requireContext(), "br.com.velrerix.xmission.provider", photoFile
                )
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTookPhotoUri)

                // On API 21 and below, the Uri is attached as ClipData with the write flag so the
                // camera app is allowed to write to the file.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePhotoIntent.clipData = ClipData.newRawUri("", mTookPhotoUri)
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }

                startActivityForResult(takePhotoIntent, 97)
            } catch (ex: IOException) {
                // If the file or Uri cannot be created, the camera is not launched and the user
                // sees no message.
                ex.printStackTrace()
            }
        }
    }

    private fun openGallery(fieldModel: EventTicketInfoFieldFileModel) {
        // A field that already holds a successful upload is not offered the picker again; the
        // camera path has no such check.
        if (fieldModel.responseLiveData.value?.status == Status.SUCCESS) {
            return
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // Any openable file whose type is one the field allows (EXTRA_MIME_TYPES narrows "*/*").
            type = "*/*"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, fieldModel.allowedMimeTypes)
            putExtra("return-data", true)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        intent.resolveActivity(requireActivity().packageManager)?.also {
            // The picked file comes back in onActivityResult under request code 99.
            startActivityForResult(intent, 99)
        }
    }

    private fun observeTickets() {
        viewModel.purchaseModels.observe(viewLifecycleOwner) { setupTickets(it) }
    }

    /**
     * Every emission removes all existing views and builds new ones, so any state held only inside
     * the old views is lost. Each new view gets its purchase and the attach callback.
     */
    private fun setupTickets(purchases: List<EventTicketPurchaseModel>) {
        with(binding.infoContainer) {
            removeAllViews()
            purchases.forEach {
                addView(EventTicketPurchaseTicketCustomView(
                    viewLifecycleOwner,
                    requireContext()
                ).apply {
                    eventTicketModel = it
                    openFileOptionsFunc = ::checkExternalStoragePermissionAndOpenChoose
                })
            }
        }
    }

    private fun setUploadedFileUrl(fileUrl: String) {
        viewModel.uploadFile(fileUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both branches need RESULT_OK, so cancelled picks and photos are ignored. The picker
        // returns its Uri in data.data, while the camera result relies on the Uri that was stored
        // before launch.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            data?.also { chooser().processResult(it.data, Build.VERSION.SDK_INT) }
        } else if (requestCode == 97 && resultCode == Activity.RESULT_OK && ::mTookPhotoUri.isInitialized) {
            chooser().processResult(mTookPhotoUri, Build.VERSION.SDK_INT)
        }
    }

    /**
     * Reuses the current helper or builds a new one, for example after the fragment was recreated
     * and fileChooser is null.
     */
    private fun chooser(): FileUploadHelper =
        fileChooser ?: FileUploadHelper(requireContext(), this, requireActivity()).also { fileChooser = it }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::mTookPhotoUri.isInitialized) outState.putParcelable("took_photo_uri", mTookPhotoUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle owner and the view model so the layout's bindings
        // can observe LiveData.
        binding = EventTicketPurchaseTicketInfoFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@EventTicketPurchaseTicketInfoFragment.viewModel
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // A grant opens the gallery directly for the stored field, skipping the
            // camera-or-gallery dialog. A denial with no rationale to show is treated as "never
            // ask again".
            98 -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fieldModel?.also { openGallery(it) }
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionNeverAskError()
            } else {
                showStoragePermissionDenied()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the observers start, so a pending camera result after recreation still
        // has its Uri.
        savedInstanceState?.getParcelable<Uri>("took_photo_uri")?.also { mTookPhotoUri = it }
        observeTickets()
        observeFileStatus()
    }

    override fun onUploadFinished(
        fileUrl: String?, hasStarted: Boolean, hasCompleted: Boolean, isSuccess: Boolean, message: String?
    ) {
        // On success the URL goes to the view model's uploadFile, whose status returns through
        // observeFileStatus, and a null URL is passed as an empty string. In both cases the
        // helper's clear runs afterwards.
        if (isSuccess) {
            setUploadedFileUrl(fileUrl ?: "")
        } else {
            ToastHelper.showErrorToast(requireActivity(), getString(R.string.signing_up_event_fill_form_ticket_error_downloading_file))
        }

        fileChooser?.clear(requireContext())
    }

    /**
     * The remaining FileUploadListener callbacks do nothing here.
     */
    override fun onStepSelected(position: Int) {}
    override fun onDismiss() {}
    override fun onCancel() {}

    companion object
}
