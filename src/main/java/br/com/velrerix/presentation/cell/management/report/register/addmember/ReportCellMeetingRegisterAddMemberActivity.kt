/*
 * A form that creates a person in the meeting's cell. The member status and the meeting come from
 * the intent and are handed to the Koin view model. The screen reacts to two things from it: the
 * model's errors for each field, and a navigation LiveData that carries an option and an optional
 * message. The photo and the birthday are picked here and written into the view model's model.
 * Saving shows a blocking loading dialog until the request ends, then either returns RESULT_OK
 * with the new member or shows the error. Start it through start so both extras are present.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import app.binding2.BindingDelegateFactory
import app.databinding.ReportCellMeetingRegisterAddMemberActivityBinding
import app.util3.ToastHelper
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.xmission.R
import dialogs.LoadingDialog
import java.util.Calendar
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Registers a new person (participant or visitor) in the meeting's cell: name, birthday, e-mail,
 * phone and photo. The new member goes back to the caller under the same extras as a member found
 * by the search.
 */
class ReportCellMeetingRegisterAddMemberActivity : BaseActivity() {

    private val binding by BindingDelegateFactory.createDelegate<ReportCellMeetingRegisterAddMemberActivityBinding>(
        R.layout.report_cell_meeting_register_add_member_activity,
    )

    /**
     * The status extra is read as a plain Parcelable and cast with as?, so a missing extra or one
     * of another type gives null instead of a crash.
     */
    private val viewModel: ReportCellMeetingRegisterAddMemberViewModel by viewModel {
        parametersOf(
            intent.getParcelableExtra<Parcelable>(EXTRA_STATUS) as? ReportCellMeetingRegisterMemberStatus,
            intent.getParcelableExtra<ReportCellMeetingUI>(EXTRA_MEETING),
        )
    }

    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setupToolbar(binding.toolbarDefault.toolbar)
        // Any status other than VISITOR, null included, gets the participant title.
        setTitle(
            if (viewModel.memberStatus == ReportCellMeetingRegisterMemberStatus.VISITOR) {
                R.string.report_cell_meeting_register_add_member_title_visitor
            } else {
                R.string.report_cell_meeting_register_add_member_title_participant
            },
        )

        // The dialog cannot be cancelled, so the user cannot dismiss it while the add request
        // runs. Only the processed and error options close it.
        loadingDialog = LoadingDialog.Builder(this)
            .setCancelable(false)
            .setTitle(
                R.string.report_cell_meeting_register_add_member_title_request,
                R.string.report_cell_meeting_register_search_member_subtitle_request,
            )
            .build()

        binding.birthdayInput.setOnClickListener { pickBirthday() }
        // Each field shows the string resource mapped to its FieldType; a field missing from the
        // map has its error cleared to null.
        viewModel.model.errors.observe(this) { errors ->
            binding.nameInput.error = errors[ReportCellMeetingRegisterAddMemberModel.FieldType.NAME]?.let { getString(it) }
            binding.birthdayInput.error = errors[ReportCellMeetingRegisterAddMemberModel.FieldType.BIRTHDAY]?.let { getString(it) }
            binding.emailInput.error = errors[ReportCellMeetingRegisterAddMemberModel.FieldType.EMAIL]?.let { getString(it) }
            binding.cellphoneInput.error = errors[ReportCellMeetingRegisterAddMemberModel.FieldType.CELLPHONE]?.let { getString(it) }
        }
        // The pair splits into the option and the message, and only ADD_REQUEST_ERROR reads the
        // message.
        viewModel.navigation.observe(this) { (option, message) -> onNavigation(option, message) }
    }

    private fun onNavigation(option: ReportCellMeetingRegisterAddMemberNavigationOption, message: String?) {
        when (option) {
            ReportCellMeetingRegisterAddMemberNavigationOption.ADD_PHOTO -> {
                // Asks for any image type through a chooser; the picked URI comes back to
                // onActivityResult under REQUEST_PHOTO.
                val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                startActivityForResult(Intent.createChooser(pick, getString(R.string.report_cell_meeting_register_add_member_add_photo)), REQUEST_PHOTO)
            }
            // The person may exist after all: back to the search, which is the caller.
            ReportCellMeetingRegisterAddMemberNavigationOption.SEARCH_MEMBER -> finish()
            // Shown before the request runs; the processed and error branches cancel it.
            ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSING -> loadingDialog.show()
            // The dialog closes first, and the result is set before finish so the caller receives
            // it together with the returned intent.
            ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_PROCESSED -> {
                loadingDialog.cancel()
                val intent = Intent()
                    .putExtra(EXTRA_NEW_MEMBER, viewModel.cellMemberUI)
                    .putExtra(EXTRA_NEW_MEMBER_STATUS, viewModel.memberRealName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            ReportCellMeetingRegisterAddMemberNavigationOption.ADD_REQUEST_ERROR -> {
                loadingDialog.cancel()
                // Falls back to the generic request error when the view model sent no message.
                ToastHelper.showError(this, message ?: getString(R.string.report_cell_meeting_register_search_member_error_request))
            }
            // Nothing to do on this screen for these options.
            ReportCellMeetingRegisterAddMemberNavigationOption.ADD_MEMBER_BIND_FIELDS,
            ReportCellMeetingRegisterAddMemberNavigationOption.IDLE -> Unit
        }
    }

    /** The picked day is kept as that day's midnight UTC, which the view model turns into the date sent. */
    private fun pickBirthday() {
        // Starts on the stored birthday, or today when none is set. It is read in UTC, as it is
        // stored, so the same day shows. Read in a zone behind UTC, the midnight UTC of day D
        // would show as day D-1.
        val shown = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            viewModel.model.birthday.value?.let { timeInMillis = it }
        }
        DatePickerDialog(
            this,
            { _, year, month, day ->
                val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    // clear zeroes the time of day, so the stored value is exactly midnight UTC of
                    // the picked day. Without it, the current hour and minutes would be kept. The
                    // month is 0-based both as the dialog passes it and as Calendar.set expects
                    // it.
                    clear()
                    set(year, month, day)
                }
                viewModel.model.birthday.value = picked.timeInMillis
            },
            shown.get(Calendar.YEAR),
            shown.get(Calendar.MONTH),
            shown.get(Calendar.DAY_OF_MONTH),
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val uri = data?.data
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && uri != null) {
            // Reads the whole image into memory. If openInputStream gives null, the pick is
            // ignored and nothing changes.
            val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
            // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flag
            // adds every 76 characters.
            viewModel.model.setPhotoBase64(Base64.encodeToString(bytes, Base64.NO_WRAP))
            // The preview is set from the URI only after the bytes are stored in the model.
            binding.photoImage.setImageURI(uri)
        }
    }

    companion object {
        /**
         * Matches the image picker's answer in onActivityResult.
         */
        private const val REQUEST_PHOTO = 1
        /**
         * Extra keys: the first two name what start puts in, and the last two name the extras of
         * the returned intent.
         */
        private const val EXTRA_STATUS = "br.com.velrerix.member_status"
        private const val EXTRA_MEETING = "br.com.velrerix.cell_meeting"
        private const val EXTRA_NEW_MEMBER = "br.com.velrerix.new_member"
        private const val EXTRA_NEW_MEMBER_STATUS = "br.com.velrerix.new_member_status"

        /**
         * The status is put as a Parcelable, matching the getParcelableExtra read when the view
         * model is built. The result comes back to the caller under requestCode.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            status: ReportCellMeetingRegisterMemberStatus,
            cellMeeting: ReportCellMeetingUI,
        ) {
            val intent = Intent(activity, ReportCellMeetingRegisterAddMemberActivity::class.java)
                .putExtra(EXTRA_STATUS, status as Parcelable)
                .putExtra(EXTRA_MEETING, cellMeeting)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
