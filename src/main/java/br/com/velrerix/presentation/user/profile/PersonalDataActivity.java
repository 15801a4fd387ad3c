/*
 * Lets the signed-in person edit their profile: it fills a form from the session's person record,
 * lets them pick a photo, an address and a group on other screens, then validates the form and
 * sends one update request to the backend. onCreate binds views, restores saved picks, wires
 * listeners and masks, then fills the fields. Results from the camera, gallery, cropper, group
 * chooser and place search all arrive through onActivityResult. They land in shared fields
 * (photoUri, photoBase64, selectedPlace, tertiaryGroupUri) that saveProfile later reads. The flags
 * updating, submitted and finishAfterSave link saving with leaving: finish() asks whether to save
 * until a request has been sent.
 */
package br.com.velrerix.presentation.user.profile;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ErrorBodyParser;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Location;
import br.com.velrerix.models.LocationUpdateRequest;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.Photo;
import br.com.velrerix.models.PlaceGoogle;
import br.com.velrerix.models.RegisterBasicUser;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.models.UpdateBasicUserPersonRequest;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity;
import br.com.velrerix.xmission.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceAutocomplete;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.target.Target;

import permissions.dispatcher.PermissionRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

import retrofit2.Call;
import retrofit2.Response;

import permissiondispatch.PermissionHelper;

import analytics.AnalyticsTracker;
import analytics.Logger;
import analytics.SessionManager;
import analytics.StringUtils2;
import analytics.CardNumberValidator;
import analytics.DateFormatter;

import app.util3.AlertDialogHelper;
import app.util3.FileBase64Encoder;
import app.util3.KeyboardUtils;
import app.util3.ToastHelper;

import app.ui.MaskTextWatcher;

import app.list.SpinnerHeaderAdapter;

import androidx.core.content.ContextCompat;

import api.ApiCallback;

import api.ApiClientFactory;

import logging.LogWriter;

/**
 * Implements View.OnClickListener only for the photo view; every other view gets a method
 * reference in setupFields.
 */
public class PersonalDataActivity extends BaseOldActivity implements View.OnClickListener {

    // region Constantes

    private static final int RC_PICK_IMAGE_GALLERY = 500;
    /**
     * These request codes must stay distinct from each other and from UCrop.REQUEST_CROP, because
     * onActivityResult tells results apart by the code alone.
     */
    private static final int RC_PICK_IMAGE_CAMERA = 501;

    private static final int RC_CHANGE_TERTIARY_GROUP = 10900;
    private static final int RC_PLACE_AUTOCOMPLETE = 123;
    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreState; renaming one on
     * only one side loses that value when the activity is recreated.
     */
    private static final String ARG_TERTIARY_GROUP_NAME_SELECTED = "ARG_TERTIARY_GROUP_NAME_SELECTED";
    private static final String ARG_TERTIARY_GROUP_URI_SELECTED = "ARG_TERTIARY_GROUP_URI_SELECTED";
    private static final String ARG_PHOTO_URL = "ARG_PHOTO_URL";
    private static final String ARG_CAMERA_URI = "ARG_CAMERA_URI";

    // endregion Constantes

    // region Atributos

    //region Views do Formulario
    public View rootView;
    /**
     * All view fields are assigned in bindViews and stay null until onCreate has run it.
     */
    public EditText yourGroupEdit;
    public TextInputLayout yourGroupLayout;
    public EditText fullNameEdit;
    public EditText emailEdit;
    public EditText cpfEdit;
    public AutoCompleteTextView genderSpinner;
    public EditText phoneEdit;
    public EditText cellPhoneEdit;
    public EditText birthdayEdit;
    public EditText baptismDateEdit;
    public EditText weddingDateEdit;
    public EditText addressEdit;
    public EditText addressNumberEdit;
    public EditText addressComplementEdit;
    public EditText neighborhoodEdit;
    public EditText cityEdit;
    public EditText ufEdit;
    public TextInputLayout ufLayout;
    public EditText internationalStateEdit;
    public TextInputLayout internationalStateLayout;
    public EditText zipCodeEdit;
    public TextInputLayout zipCodeLayout;
    public CircleImageView photoImage;
    public CountryCodePicker countryCodePicker;
    public CountryCodePicker cellPhoneCountryPicker;
    public CountryCodePicker phoneCountryPicker;
    public MaterialButton saveButton;
    //endregion Views do Formulario

    // Request
    public Call<BasicUserPerson> updateCall;
    /**
     * Kept so onDestroy can cancel an in-flight request; each new search or save overwrites the
     * reference.
     */
    public Call<PlaceGoogle> placeCall;

    public static final String LOG_TAG = Logger.tag(PersonalDataActivity.class);

    // Codigo do pais selecionado
    public String countryNameCode = "";

    // Valor fixo para ocultar campos de telefone.
    public boolean phonesHidden = false;

    //Tela em modo inicializacao ou modo de atualizacao
    public boolean updating;
    /**
     * updating (above) blocks a second saveProfile while one is running. submitted is set just
     * before the update request is sent, and once true finish() closes without the save prompt,
     * whatever the request's outcome.
     */
    public boolean submitted;
    /**
     * Set by the save prompt's yes option so that the update response handler closes the screen.
     */
    public boolean finishAfterSave;

    // Foto
    public String photoBase64;
    /**
     * Cropped image file in the cache dir. Its string form survives recreation, while photoBase64
     * is rebuilt from the preview load; photoBase64 stays null until a newly picked photo's
     * preview loads.
     */
    public Uri photoUri;

    /**
     * Holds the #####-### zip mask built in setupFields; applyCountry attaches it to zipCodeEdit
     * only while the country is BR and removes it otherwise.
     */
    public MaskTextWatcher cpfWatcher;
    /**
     * Set in openCamera before the camera starts, because the capture result carries no data; it
     * is saved in the bundle so a result arriving after recreation still finds the file.
     */
    public Uri cameraImageUri;
    /**
     * Current group choice, taken from the chooser result, the saved bundle, or else the person's
     * own group in populateFields; saveProfile sends the URI and validateForm requires it.
     */
    public String tertiaryGroupUri;
    public String tertiaryGroupName;

    // Armazenar o resultado do place autocomplete
    public PlaceGoogle selectedPlace;

    //Posicao do genero no array de strings que serao enviadas para a API.
    public int genderIndex = -1;

    // endregion Atributos

    // region Notificacoes

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: restoreState must precede populateFields, which keeps a restored group
        // instead of the person's own. setupFields must also precede populateFields, whose
        // applyCountry call uses cpfWatcher.
        bindViews();
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        setupFields();
        populateFields();

        enableHomeButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending place search or profile update when the screen is destroyed.
        CallCanceller.cancelCalls(updateCall, placeCall);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera writes to cameraImageUri and returns no URI in data, so cropping starts from
        // the stored URI; if it was never set the crop is skipped.
        if ((requestCode == RC_PICK_IMAGE_CAMERA) && (resultCode == RESULT_OK)) {
            if (cameraImageUri != null) {
                startCrop(cameraImageUri);
            }
        } else if ((requestCode == RC_PICK_IMAGE_GALLERY) && (resultCode == RESULT_OK)) {
            // Masking keeps only the read grant from the result's flags, so the persistable
            // permission taken next covers reading alone and keeps the picked document readable
            // after this result.
            Uri uri = data.getData();
            int takeFlags = data.getFlags();
            takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(uri, takeFlags);
            startCrop(uri);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                onImageCropResult(data);
            } else {
                onImageCropError(data);
            }
        } else if (requestCode == RC_CHANGE_TERTIARY_GROUP && resultCode == RESULT_OK) {
            // The chooser returns the group under these extra keys; the field shows the new name
            // even when it matches the current group.
            tertiaryGroupUri = data.getStringExtra("GROUP_URI_SELECTED");
            tertiaryGroupName = data.getStringExtra("GROUP_NAME_SELECTED");

            yourGroupEdit.setText(tertiaryGroupName);

            BasicUserPerson person = SessionManager.getInstance().getPerson();
            if (person != null) {
                // A warning appears only when the chosen group differs from the person's saved
                // one. Roles are checked in this order, so a person who is both local admin and
                // region admin gets the local admin text; a person with none of these roles gets
                // no dialog.
                if (!StringUtils.equals(person.getTertiaryGroup().getResourceUri(), tertiaryGroupUri)) {

                    String message = null;
                    if (person.isLocalAdmin()) {
                        message = getString(R.string.update_register_warn_change_church_velrerix_team_admin);
                    } else if (person.isRegionAdmin()) {
                        message = getString(R.string.update_register_warn_change_church_velrerix_region);
                    } else if (person.isTeamMember()) {
                        message = getString(R.string.update_register_warn_change_church_velrerix_team_member);
                    }

                    if (message != null) {
                        AlertDialogHelper.createAlertDialog(
                            this,
                            getString(R.string.label_attention),
                            message,
                            this::dismissDialog,
                            getString(R.string.label_ok)
                        ).show();
                    }
                }
            }

        } else if (requestCode == RC_PLACE_AUTOCOMPLETE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                // The picked place's id is resolved through the backend by searchPlace, which
                // fills the address fields; nothing is filled here directly.
                searchPlace(place.getId());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // An error result is handled as a failed search. Its Status is only logged.
                Status status = PlaceAutocomplete.getStatus(this, data);
                LogWriter.error(status.getStatusMessage());
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel, focus moves to the root view and the keyboard closes, so the address
                // field, whose focus listener opens the search, is not left focused.
                rootView.requestFocus();
                KeyboardUtils.hideKeyboard(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the photo view is routed here; it opens a list dialog whose chosen item index
        // reaches onPickImageOption.
        if (v.getId() == R.id.personal_data_img_photo) {
            AlertDialogHelper.createListDialog(
                this,
                getString(R.string.update_register_dialog_pick_image_title),
                this::dismissPickDialog,
                getString(R.string.label_cancel),
                R.array.update_register_dialog_pick_image_options,
                this::onPickImageOption
            ).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to PermissionHelper, which issued the permission requests from
        // onPickImageOption.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the camera, cropper or a chooser logs another
        // screen view.
        trackScreenView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The group is saved even when it is still the person's own; being non-blank on restore,
        // it is then kept by populateFields.
        outState.putString(ARG_TERTIARY_GROUP_URI_SELECTED, tertiaryGroupUri);
        outState.putString(ARG_TERTIARY_GROUP_NAME_SELECTED, tertiaryGroupName);

        // Only the cropped file's URI is saved. photoBase64 is not saved; restoreState reloads
        // the preview, and that load encodes the photo again.
        if (photoUri != null) {
            outState.putString(ARG_PHOTO_URL, photoUri.toString());
        }
        if (cameraImageUri != null) {
            // Saved so that a camera result delivered after recreation still knows where the photo
            // was written.
            outState.putParcelable(ARG_CAMERA_URI, cameraImageUri);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.profile_edit_profile_label);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_data;
    }

    private void discardAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Calls super.finish() directly, skipping the save prompt that this class's finish() shows
        // while nothing has been submitted.
        super.finish();
    }

    private void saveAndFinish(DialogInterface dialog, int which) {
        // The flag is set before saveProfile so the response handler closes the screen; if
        // validation fails it stays set, and a later save that gets a response also closes the
        // screen.
        finishAfterSave = true;
        saveProfile();
        dialog.dismiss();
    }

    private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void dismissPickDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onPickImageOption(DialogInterface dialog, int which) {
        // Item 0 of the pick options array is the camera and any other index opens the gallery, so
        // the array's order must match.
        if (which == 0) {
            PermissionHelper.openCameraWithPermissionCheck(this);
        } else {
            PermissionHelper.openGalleryWithPermissionCheck(this);
        }
    }

    private void onAddressClicked(View v) {
        openPlaceAutocomplete();
    }

    private void onAddressFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Opening on focus as well as on click means moving into the field by keyboard also
            // starts the search; focus is cleared first.
            addressEdit.clearFocus();
            openPlaceAutocomplete();
        }
    }

    private void onCountryChanged() {
        // Only a real change of country is applied, with clearing, since the address fields were
        // filled for the old country.
        if (!countryCodePicker.getSelectedCountryNameCode().equals(countryNameCode)) {
            applyCountry(countryCodePicker.getSelectedCountryNameCode(), true);
        }
    }

    private void onGroupClicked(View v) {
        openTertiaryGroupChooser();
    }

    private void onSaveClicked(View v) {
        saveProfile();
    }

    // endregion Notificacoes

    // region CallBacks

    public void onCameraPermissionDenied() {
        // Permission outcome callbacks: each only shows a toast and launches nothing.
        ToastHelper.showMessage(this, R.string.request_permission_camera_denied);
    }

    public void onStoragePermissionDenied() {
        ToastHelper.showMessage(this, R.string.request_permission_read_external_storage_denied);
    }

    public void onCameraPermissionNeverAsk() {
        ToastHelper.showMessage(this, R.string.request_permission_camera_never_ask);
    }

    public void onStoragePermissionNeverAsk() {
        ToastHelper.showMessage(this, R.string.request_permission_read_external_storage_never_ask);
    }

    public void showCameraRationale(PermissionRequest permissionCallback) {
        // The rationale dialog hands the pending request back: no cancels it, yes proceeds to the
        // system permission prompt.
        AlertDialogHelper.createConfirmDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_camera_rationale),
            (dialog1, which) -> onCameraRationaleCancelled(permissionCallback, dialog1, which),
            getString(R.string.label_no),
            (dialog1, which) -> onCameraRationaleConfirmed(permissionCallback, dialog1, which),
            getString(R.string.label_yes)
        ).show();
    }

    public void showStorageRationale(PermissionRequest permissionCallback) {
        AlertDialogHelper.createConfirmDialog(
            this,
            getString(R.string.label_confirm),
            getString(R.string.request_permission_read_external_storage_rationale),
            (dialog1, which) -> onStorageRationaleCancelled(permissionCallback, dialog1, which),
            getString(R.string.label_no),
            (dialog1, which) -> onStorageRationaleConfirmed(permissionCallback, dialog1, which),
            getString(R.string.label_yes)
        ).show();
    }

    /**
     * The four handlers below dismiss the dialog before resolving the permission request; camera
     * and storage variants differ only in which dialog uses them.
     */
    private static void onCameraRationaleCancelled(PermissionRequest permissionCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        permissionCallback.cancel();
    }

    private static void onCameraRationaleConfirmed(PermissionRequest permissionCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        permissionCallback.proceed();
    }

    private static void onStorageRationaleCancelled(PermissionRequest permissionCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        permissionCallback.cancel();
    }

    private static void onStorageRationaleConfirmed(PermissionRequest permissionCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        permissionCallback.proceed();
    }

    @SuppressLint("CheckResult")
    public final void loadPhotoPreview(Uri imageUri) {
        // The bitmap Glide decodes for the view is also Base64-encoded into photoBase64 in
        // onResourceReady. Both listener methods return false so Glide still sets the image or
        // error as usual; a failed load leaves photoBase64 as it was.
        Glide.with(this)
            .asBitmap()
            .load(imageUri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .listener(new RequestListener<Bitmap>()
            {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource)
                {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
                {
                    encodePhoto(resource);
                    return false;
                }
            })
            .into(photoImage);
    }

    public final void restoreState(Bundle savedInstanceState) {
        // Missing keys give null, which lets populateFields fall back to the person's own group.
        tertiaryGroupUri = savedInstanceState.getString(ARG_TERTIARY_GROUP_URI_SELECTED, null);
        tertiaryGroupName = savedInstanceState.getString(ARG_TERTIARY_GROUP_NAME_SELECTED, null);
        cameraImageUri = savedInstanceState.getParcelable(ARG_CAMERA_URI);

        String photoUrl = savedInstanceState.getString(ARG_PHOTO_URL, null);

        if (photoUrl != null) {
            photoUri = Uri.parse(photoUrl);
            // Reloading the preview also re-encodes photoBase64, which the bundle does not hold.
            loadPhotoPreview(photoUri);
        }
    }

    public void openTertiaryGroupChooser() {

        ChooseTertiaryGroupActivity.start(this);
    }

    public final void searchPlace(String id) {
        // Resolves a place id through the backend's place endpoint; the progress shown here is
        // dismissed in both callbacks before anything else.
        showProgress(getString(R.string.update_register_text_searching_address));

        placeCall = ApiClientFactory.create(VelreRixApi.class).getPlace(id);
        placeCall.enqueue(new ApiCallback<PlaceGoogle>(new ApiCallback.Listener<PlaceGoogle>()
        {
            @Override
            public void onResponse(Call<PlaceGoogle> call, Response<PlaceGoogle> response)
            {
                dismissProgress();

                PlaceGoogle place = response.body();

                if (response.isSuccessful() && place != null) {
                    // Kept so that saveProfile builds the location from this result instead of the
                    // person's stored location.
                    selectedPlace = place;
                    addressEdit.setText(place.getAddress());
                    addressNumberEdit.setText(place.getAddressNumber());
                    addressComplementEdit.setText(place.getAddressComplement());
                    neighborhoodEdit.setText(place.getNeighborhood());
                    cityEdit.setText(place.getCity());

                    // For BR the state goes into the short uf field, otherwise into the free-text
                    // state field; applyCountry has already made the matching one visible.
                    if (countryNameCode.equals("BR")) {
                        ufEdit.setText(place.getUf());
                    } else {
                        internationalStateEdit.setText(place.getState());
                    }

                    zipCodeEdit.setText(place.getZipCode());

                    // Number, complement, neighborhood and zip become editable once an address has
                    // been found.
                    enableAddressFields();
                } else {
                    ToastHelper.showMessage(
                        PersonalDataActivity.this,
                        R.string.update_register_error_setting_up_address
                    );
                }
            }

            @Override
            public void onFailure(Call<PlaceGoogle> call, Throwable t) {
                // A transport failure shows the same error as an unsuccessful response; previous
                // field values and selectedPlace are left unchanged.
                dismissProgress();

                ToastHelper.showMessage(
                    PersonalDataActivity.this,
                    R.string.update_register_error_setting_up_address
                );
            }
        }, this));
    }

    public final void enableAddressFields() {
        // Only these four fields are switched on; city editability is decided by applyCountry
        // instead.
        addressNumberEdit.setEnabled(true);
        addressComplementEdit.setEnabled(true);
        neighborhoodEdit.setEnabled(true);
        zipCodeEdit.setEnabled(true);
    }

    public void encodePhoto(Bitmap imageUri) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG at full quality; Base64.DEFAULT wraps the output into lines,
        // and saveProfile later prefixes the text with a JPEG data-URI header.
        imageUri.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        photoBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    // endregion CallBacks

    // region Metodos

    public final void applyCountry(String countryNameCode, boolean clearFields) {
        // Stored first because searchPlace, validateForm and openPlaceAutocomplete all read
        // countryNameCode.
        this.countryNameCode = countryNameCode;

        if (countryNameCode.equals("BR")) {
            // For BR the zip field gets the mask and a numeric keyboard and city is locked; for
            // any other code the mask is removed, free text is allowed and city is editable.
            zipCodeEdit.addTextChangedListener(cpfWatcher);
            zipCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            ufLayout.setVisibility(View.VISIBLE);
            internationalStateLayout.setVisibility(View.GONE);

            zipCodeLayout.setHint(getString(R.string.update_register_hint_address_cep));
            cityEdit.setEnabled(false);
        } else {
            zipCodeEdit.removeTextChangedListener(cpfWatcher);
            zipCodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);

            ufLayout.setVisibility(View.GONE);
            internationalStateLayout.setVisibility(View.VISIBLE);

            zipCodeLayout.setHint(getString(R.string.update_register_hint_address_postal_code));
            cityEdit.setEnabled(true);
        }


        // Clearing is requested only by a user's country change; populateFields passes false and
        // fills the stored address afterwards.
        if (clearFields) {
            addressEdit.getText().clear();
            addressNumberEdit.getText().clear();
            addressComplementEdit.getText().clear();
            neighborhoodEdit.getText().clear();
            cityEdit.getText().clear();
            ufEdit.getText().clear();
            internationalStateEdit.getText().clear();
            zipCodeEdit.getText().clear();
        }
    }

    public final void trackScreenView() {

        // A new tracker is built on each call; the event name and screen_name value are fixed
        // strings.
        AnalyticsTracker tracker = new AnalyticsTracker();
        tracker.putString("screen_name", "edit_profile");
        tracker.logEvent(this, "screen_view");
    }

    /**
     * Masks are applied as text watchers; the zip mask is only created here and attached later by
     * applyCountry when the country is BR.
     */
    public final void setupFields() {
        //Mascara para o CEP
        cpfWatcher = new MaskTextWatcher("#####-###", zipCodeEdit);

        //Incluindo as mascaras de Data
        birthdayEdit.addTextChangedListener(new MaskTextWatcher("##/##/####", birthdayEdit));
        weddingDateEdit.addTextChangedListener(new MaskTextWatcher("##/##/####", weddingDateEdit));
        baptismDateEdit.addTextChangedListener(new MaskTextWatcher("##/##/####", baptismDateEdit));

        //Incluindo a mascara para o CPF
        cpfEdit.addTextChangedListener(new MaskTextWatcher("###.###.###-##", cpfEdit));

        //Clique na foto abre a escolha da imagem
        photoImage.setOnClickListener(this);

        //Campo de grupo eh apenas editavel pela tela de grupos.
        yourGroupEdit.setKeyListener(null);
        // With no key listener the group field ignores typing; the group changes only through the
        // chooser opened on click.
        yourGroupEdit.setOnKeyListener(null);

        //Evento para o campo Endereco
        addressEdit.setOnClickListener(this::onAddressClicked);
        addressEdit.setOnFocusChangeListener(this::onAddressFocusChanged);

        countryCodePicker.setOnCountryChangeListener(this::onCountryChanged);

        // Registering each field with its picker lets validateForm and saveProfile get and check
        // the full number with its country code.
        cellPhoneCountryPicker.registerCarrierNumberEditText(cellPhoneEdit);
        phoneCountryPicker.registerCarrierNumberEditText(phoneEdit);

        yourGroupEdit.setOnClickListener(this::onGroupClicked);

        saveButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Fills the form from the session's person and sub group; person, its user, its tertiary group
     * and the sub group are read without null checks and must be present.
     */
    public final void populateFields() {
        SessionManager session = SessionManager.getInstance();

        BasicUserPerson person = session.getPerson();

        // The server photo is only displayed; photoBase64 stays unset, so an unchanged photo is
        // not sent again on save.
        if (StringUtils2.isNotNullOrBlank(person.getPhoto())) {
            Glide.with(this)
                .load(person.getPhoto())
                .placeholder(R.drawable.placeholder_photo_register)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(photoImage);
        }

        if (StringUtils2.isNotNullOrBlank(person.getFullName())) {
            fullNameEdit.setText(person.getFullName());
        }

        if (StringUtils2.isNotNullOrBlank(person.getUser().getEmail())) {
            emailEdit.setText(person.getUser().getEmail());
        }
        // Email is shown but cannot be typed into.
        emailEdit.setKeyListener(null);

        if (StringUtils2.isNotNullOrBlank(person.getBirthday())) {
            try {
                // Server dates may come as a plain date or with a time; both are shown as
                // dd/MM/yyyy, e.g. 1990-12-25T00:00:00 becomes 25/12/1990. An unparsable value
                // leaves the field empty and only logs a warning.
                Date date = DateUtils.parseDate(person.getBirthday(), new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                birthdayEdit.setText(DateFormatUtils.format(date, "dd/MM/yyyy"));
            } catch (ParseException e) {
                Logger.warn(LOG_TAG, "Erro no parse da data de nascimento");
            }
        }

        if (StringUtils2.isNotNullOrBlank(person.getBaptism())) {
            try {
                Date date = DateUtils.parseDate(person.getBaptism(), new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                baptismDateEdit.setText(DateFormatUtils.format(date, "dd/MM/yyyy"));
            } catch (ParseException e) {
                Logger.warn(LOG_TAG, "Erro no parse da data de batismo");
            }
        }

        if (StringUtils2.isNotNullOrBlank(person.getWedding())) {
            try {
                Date date = DateUtils.parseDate(person.getWedding(), new String[]{"yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss"});
                weddingDateEdit.setText(DateFormatUtils.format(date, "dd/MM/yyyy"));
            } catch (ParseException e) {
                Logger.warn(LOG_TAG, "Erro no parse da data de batismo");
            }
        }

        if (StringUtils2.isNotNullOrBlank(person.getPhone())) {
            // A stored number containing '+' carries its country code, so the picker splits it;
            // one without goes into the field as is, under the picker's current country.
            if (person.getPhone().contains("+")){
                phoneCountryPicker.setFullNumber(person.getPhone());
            } else {
                phoneEdit.setText(person.getPhone());
            }
        }

        if (StringUtils2.isNotNullOrBlank(person.getMobilePhone())) {
            if (person.getMobilePhone().contains("+")){
                cellPhoneCountryPicker.setFullNumber(person.getMobilePhone());
            } else {
                cellPhoneEdit.setText(person.getMobilePhone());
            }
        }

        if (StringUtils.isNotBlank(person.getCpf())) {
            cpfEdit.setText(person.getCpf());
        }

        // titles holds display text and gender_options_send the values sent to the API; they are
        // parallel arrays, so one index means the same gender in both.
        final String[] titles = getResources().getStringArray(R.array.gender_options);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.component_spinner, titles);
        adapter.setDropDownViewResource(R.layout.component_spinner_custom_drop_down_item);
        new SpinnerHeaderAdapter(adapter,
            R.string.update_register_hint_your_gender,
            R.layout.component_spinner_hint_profile, this);

        // E.g. if the person's gender equals the third send value, index is 2, genderIndex becomes
        // 2 and the field shows titles[2].
        int index = ArrayUtils.indexOf(getResources().getStringArray(R.array.gender_options_send), person.getGender());
        if (index >= 0) {
            genderIndex = index;
            genderSpinner.setText(titles[index]);
        } else {
            // No match leaves genderIndex at -1, which validateForm rejects until an item is
            // picked.
            genderSpinner.setSelection(0);
        }
        genderSpinner.setAdapter(adapter);

        //Eventos do spinner
        genderSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked text is matched back to its position in titles to recover the send
                // index; with duplicate titles the first match wins.
                String item = (String)parent.getItemAtPosition(position);
                for (int i = 0; i < titles.length; i++){
                    if (titles[i].equals(item)) {
                        genderIndex = i;
                        break;
                    }

                }
            }
        });

        SubGroup group = session.getSubGroup();

        // The group field shows when the sub group has more than one tertiary group, or when the
        // visitors group URI ends with the person's group id, e.g. id 42 matches a URI ending in
        // /42/.
        boolean showTertiary = group.getTotalTertiaryGroups() > 1
            || StringUtils.endsWith(group.getVisitorsGroup(), "/"+person.getTertiaryGroup().getId()+"/");

        yourGroupEdit.setVisibility(showTertiary ? View.VISIBLE : View.GONE);
        yourGroupLayout.setVisibility(showTertiary ? View.VISIBLE : View.GONE);

        // A group restored from the bundle is kept; only when both values are blank is the
        // person's own group used.
        if (StringUtils2.isNullOrBlank(tertiaryGroupUri) && StringUtils2.isNullOrBlank(tertiaryGroupName)) {
            TertiaryGroup tertiaryGroup = person.getTertiaryGroup();
            tertiaryGroupUri = tertiaryGroup.getResourceUri();
            tertiaryGroupName = tertiaryGroup.getName();
        }
        yourGroupEdit.setText(tertiaryGroupName);

        Location local = person.getLocation();
        if (local != null) {
            if (local.getCountry() != null) {
                // applyCountry sets countryNameCode before the picker is moved, so if the picker
                // reports this change, onCountryChanged finds the code equal and clears nothing.
                applyCountry(local.getCountry().getSlug(), false);
                countryCodePicker.setCountryForNameCode(local.getCountry().getSlug());
            }

            addressEdit.setText(local.getAddress());
            if (local.getAddressNumber() != null) {
                addressNumberEdit.setText(String.valueOf(local.getAddressNumber()));
            }
            addressComplementEdit.setText(local.getAddressComplement());
            neighborhoodEdit.setText(local.getNeighborhood());

            // Structured city and state objects take priority over the international free-text
            // values; the zip falls back to the international zip the same way.
            if (local.getCity() != null) {
                cityEdit.setText(local.getCity().getName());
            } else if (local.getInternationalCity() != null) {
                cityEdit.setText(local.getInternationalCity());
            }

            if (local.getState() != null) {
                ufEdit.setText(local.getState().getSlug());
            } else if (local.getInternationalState() != null) {
                internationalStateEdit.setText(local.getInternationalState());
            }


            if (local.getZipCode() != null) {
                zipCodeEdit.setText(local.getZipCode());
            } else if (local.getInternationalZipCode() != null) {
                zipCodeEdit.setText(local.getInternationalZipCode());
            }

            // A stored location makes the detail fields editable, just as after a place search.
            enableAddressFields();
        }

        // Only the two phone fields are hidden, not their country pickers.
        if (phonesHidden) {
            phoneEdit.setVisibility(View.GONE);
            cellPhoneEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the camera only if some app handles image capture; otherwise, or if the image file
     * cannot be created, nothing starts and cameraImageUri keeps its earlier value.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // The URI is stored before launch because the capture result carries no data; the
                // authority passed here must match this app's FileProvider.
                cameraImageUri = FileProvider.getUriForFile(this, "br.com.velrerix.xmission.provider", FileBase64Encoder.createImageFile(this));
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

                // On API 21 and below the URI is also attached as ClipData with a write grant, so
                // the camera app may write the file.
                if (Build.VERSION.SDK_INT <= 21) {
                    takePictureIntent.setClipData(ClipData.newRawUri("", cameraImageUri));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                startActivityForResult(takePictureIntent, RC_PICK_IMAGE_CAMERA);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
        }
    }

    public void openGallery() {
        // OPEN_DOCUMENT with the persistable flag lets onActivityResult take a persistable read
        // permission on the picked image.
        Intent pickPhoto = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickPhoto.addCategory(Intent.CATEGORY_OPENABLE);

        pickPhoto.setType("image/*");

        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pickPhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        pickPhoto.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(pickPhoto, RC_PICK_IMAGE_GALLERY);
    }

    public void startCrop(@NonNull Uri uri) {
        // A millisecond timestamp names each output file, so successive crops do not overwrite one
        // another in the cache dir.
        String fileName = "inchurc-image" + System.currentTimeMillis() + ".jpg";
        UCrop.Options options = new UCrop.Options();

        // One entry per cropper tab: scaling on the first, rotation on the second and no gesture
        // on the third.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.NONE);
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.primary));
        options.setToolbarTitleGravity(Gravity.LEFT);
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.on_primary));
        options.setToolbarTitleFontSize(19.0F);
        options.setToolbarTypeface(getString(R.string.showcase_font_circular_book));
        options.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.black));
        options.setToolbarTitle(getString(R.string.update_register_edit_photo_title));

        // A 1:1 ratio with the circular dimmed overlay matches the round photo view; the result
        // returns under UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getApplicationContext().getCacheDir(), fileName)))
            .withAspectRatio(1.0F, 1.0F)
            .withOptions(options)
            .start(this);
    }

    public final void onImageCropError(Intent data) {
        // Without data there is nothing to report, so the toast is skipped.
        if (data != null) {
            ToastHelper.showError(this, R.string.update_register_msg_pick_image_error);
        }
    }

    public final void onImageCropResult(Intent data) {
        if (data != null) {
            // photoUri is assigned before the null check, so a missing output clears the earlier
            // crop URI while photoBase64 keeps the earlier encoding.
            photoUri = UCrop.getOutput(data);

            if (photoUri != null) {
                loadPhotoPreview(photoUri);
            } else {
                FirebaseCrashlytics.getInstance().log("URL da imagem n\u00e3o encontrada no tratamento do Crop.");
                ToastHelper.showError(this, R.string.update_register_msg_pick_image_error);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one warning; a form
     * missing both name and address reports only the name. CPF and landline are optional but
     * checked when filled; gender, group and mobile phone are required.
     */
    public final boolean validateForm() {
        // Verificando campo nome
        if (StringUtils.isBlank(fullNameEdit.getText().toString())
            || !CardNumberValidator.isValidName(fullNameEdit.getText().toString())) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_name_required));
            return false;
        }
        // Verificando campo CPF
        if (StringUtils.isNotBlank(cpfEdit.getText().toString())
            && !CardNumberValidator.isValidCpf(cpfEdit.getText().toString())) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_cpf_invalid));
            return false;
        }

        // Verificando Genero
        if (genderIndex == -1) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_genre_required));
            return false;
        }

        // Verificando grupo terciario
        if (StringUtils.isBlank(tertiaryGroupUri)) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_tertiary_group_required));
            return false;
        }

        // Verificando telefone
        if (StringUtils.isNotBlank(phoneEdit.getText().toString()) && !phoneCountryPicker.isValidFullNumber()) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_phone_invalid));
            return false;
        }

        // Verificando celular
        if (StringUtils.isBlank(cellPhoneEdit.getText().toString())) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_mobile_phone_required));
            return false;
        }

        // Verificando celular
        if (!cellPhoneCountryPicker.isValidFullNumber()) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_mobile_phone_invalid));
            return false;
        }


        // Verificando data de nascimento
        String birthday = birthdayEdit.getText().toString();
        // Birthday is required and must pass isValidDate; wedding and baptism below are optional
        // but checked when filled.
        if (StringUtils.isBlank(birthday)) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_birthdate_required));
            return false;
        } else if (!CardNumberValidator.isValidDate(birthday)) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_birthdate_invalid));
            return false;
        }

        // Verificando data de casamento
        String wedding = weddingDateEdit.getText().toString();
        if (StringUtils.isNotBlank(wedding) && !CardNumberValidator.isValidDate(wedding)) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_wedding_date_invalid));
            return false;
        }

        // Verificando data do batismo
        String baptism = baptismDateEdit.getText().toString();
        if (StringUtils.isNotBlank(baptism) && !CardNumberValidator.isValidDate(baptism)) {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_baptism_date_invalid));
            return false;
        }

        // A filled address requires number, neighborhood and zip; an empty address fails with its
        // own warning in the else branch.
        if (StringUtils.isNotBlank(addressEdit.getText().toString())) {
            // Verificando o numero do endereco
            if (StringUtils.isBlank(addressNumberEdit.getText().toString())) {
                ToastHelper.showWarning(this, getString(R.string.update_register_warn_address_number_required));
                return false;
            }

            // Verificando o bairro do endereco
            if (StringUtils.isBlank(neighborhoodEdit.getText().toString())) {
                ToastHelper.showWarning(this, getString(R.string.update_register_warn_address_neighborhood_required));
                return false;
            }

            // Verificando o CEP do endereco
            String zipCode = zipCodeEdit.getText().toString();

            // The zip format check applies only when the country is BR; other countries need just
            // a non-blank zip, so US with 90210 passes.
            if (StringUtils.isBlank(zipCode)) {
                ToastHelper.showWarning(this, getString(R.string.update_register_warn_address_zip_code_required));
                return false;
            } else if (!CardNumberValidator.isValidZipCode(zipCode) && countryNameCode.equals("BR")) {
                ToastHelper.showWarning(this, getString(R.string.update_register_warn_address_zip_code_invalid));
                return false;
            }
        } else {
            ToastHelper.showWarning(this, getString(R.string.update_register_warn_address_required));
            return false;
        }

        return true;
    }

    /**
     * The filter limits suggestions to the selected countryNameCode; the result comes back under
     * RC_PLACE_AUTOCOMPLETE.
     */
    public final void openPlaceAutocomplete() {
        try {
            AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(2)
                .setCountry(countryNameCode)
                .build();

            Intent intent =
                new PlaceAutocomplete.IntentBuilder(2)
                    .setFilter(typeFilter)
                    .build(this);

            startActivityForResult(intent, RC_PLACE_AUTOCOMPLETE);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // Google Play Services indisponivel: a busca de endereco nao e aberta.
        }
    }

    /**
     * updating is set before validation so a second tap or the save prompt cannot start another
     * request; validation failure and both response callbacks reset it.
     */
    public void saveProfile() {
        if (updating) {
            return;
        }
        updating = true;

        if (!validateForm()) {
            updating = false;
            return;
        }
        KeyboardUtils.hideKeyboard(this);

        showProgress(getString(R.string.update_register_text_updating));

        final SessionManager session = SessionManager.getInstance();
        BasicUserPerson person = session.getPerson();
        SubGroup group = session.getSubGroup();

        // Coletando os dados do usuario logado
        final Long personId = person.getId();
        final Long userId = person.getUser().getId();

        //Converte o campo celular e telefone para formato internacional
        final String mobilePhone = cellPhoneCountryPicker.getFullNumberWithPlus();
        final String phone = phoneCountryPicker.getFullNumberWithPlus();
        final String dataForam = "yyyy-MM-dd";
        // Masked dd/MM/yyyy text is converted to the dataForam pattern, e.g. 25/12/1990 becomes
        // 1990-12-25; a blank field sends null. validateForm has already checked each filled date.
        final String birthday = StringUtils2.isNotNullOrBlank(birthdayEdit.getText().toString()) ?
            DateFormatter.format(
                DateFormatter.parse(birthdayEdit.getText().toString(), "dd/MM/yyyy").getTime(),
                dataForam
            ) :
            null;

        final String weddingDate = StringUtils2.isNotNullOrBlank(weddingDateEdit.getText().toString()) ?
            DateFormatter.format(
                DateFormatter.parse(weddingDateEdit.getText().toString(), "dd/MM/yyyy").getTime(),
                dataForam
            ) :
            null;

        final String baptismDate = StringUtils2.isNotNullOrBlank(baptismDateEdit.getText().toString()) ?
            DateFormatter.format(
                DateFormatter.parse(baptismDateEdit.getText().toString(), "dd/MM/yyyy").getTime(),
                dataForam
            ) :
            null;
        final String[] array = getResources().getStringArray(R.array.gender_options_send);

        // genderIndex picks the parallel send value; validateForm has already ensured it is not
        // -1.
        String genderSelected = (genderIndex >= 0) ? array[genderIndex] : "";

        // The name splits at the first space: Ana Maria Silva gives Ana and Maria Silva, while a
        // single word gives that word and an empty last name.
        final String firstName = StringUtils.substringBefore(fullNameEdit.getText()
            .toString(), " ")
            .trim();
        final String lastName = StringUtils.substringAfter(fullNameEdit.getText().toString(), " ")
            .trim();
        // A blank CPF is sent as null rather than as empty text.
        final String cpf = StringUtils.isNotBlank(cpfEdit.getText().toString()) ?
            StringUtils2.normalizeToAlphanumeric(cpfEdit.getText().toString()) :
            null;

        RegisterBasicUser user = new RegisterBasicUser(userId, firstName, lastName);

        // A photo is sent only when a newly picked image was encoded; otherwise photo is null.
        Photo photo = StringUtils.isNotBlank(photoBase64) ? new Photo(
            "photo",
            "image/png",
            "data:image/jpeg;base64," + photoBase64
        ) : null;

        // A place search result wins over the stored location; with neither, no location is sent.
        LocationUpdateRequest location = null;
        if (selectedPlace != null) {
            location = new LocationUpdateRequest(selectedPlace);
        } else {
            Location place = person.getLocation();

            if (place != null) {
                location = new LocationUpdateRequest(place);
            }
        }

        // The base location is then overlaid with what the user typed in the detail fields, so
        // edits made after a search are kept.
        if (location != null) {
            String addressNumber = addressNumberEdit.getText().toString().trim();
            if (StringUtils.isNotBlank(addressNumber)) {
                // As for a place search result, the number is sent only when it is all digits (at
                // most nine, so it fits an int); other text such as "S/N" or "12A" sends none.
                location.setAddressNumber(addressNumber.matches("\\d{1,9}") ? Integer.valueOf(addressNumber) : null);
            }

            location.setAddressComplement(addressComplementEdit.getText().toString());
            location.setNeighborhood(neighborhoodEdit.getText().toString());
            location.setZipCode(zipCodeEdit.getText().toString());

            // City, state and zip fall back to the free-text international fields only when the
            // base location has no structured value.
            if (location.getCity() == null) {
                location.setInternationalCity(cityEdit.getText().toString());
            }

            if (location.getState() == null) {
                location.setInternationalState(internationalStateEdit.getText().toString());
            }

            if (location.getZipCode() == null) {
                location.setInternationalZipCode(zipCodeEdit.getText().toString());
            }
        }

        UpdateBasicUserPersonRequest request = new UpdateBasicUserPersonRequest(
            mobilePhone,
            phone,
            birthday,
            genderSelected,
            group.getGroup(),
            tertiaryGroupUri,
            photo,
            user,
            person.getUserType(),
            cpf,
            weddingDate,
            baptismDate,
            location
        );

        // Set before sending: from here on finish() skips the save prompt, even if this request
        // fails.
        submitted = true;

        updateCall = ApiClientFactory.create(VelreRixApi.class).updateUser(personId, request);
        updateCall.enqueue(new ApiCallback<BasicUserPerson>(new ApiCallback.Listener<BasicUserPerson>()
        {
            @Override
            public void onResponse(Call<BasicUserPerson> call, Response<BasicUserPerson> response)
            {
                // Both callbacks clear updating first so the user can retry.
                updating = false;
                dismissProgress();

                // On success the session's person is replaced with the server's copy and RESULT_OK
                // is set for the caller; on an error status the parsed server message, or the
                // default text, is shown.
                if (response.isSuccessful()) {
                    // Atualizando a sessao do usuario com os dados novos na API
                    session.setPerson(response.body());

                    ToastHelper.showMessage(PersonalDataActivity.this, R.string.update_register_msg_updating_success);
                    setResult(RESULT_OK);
                } else {
                    Logger.error(LOG_TAG, "Ocorreu um erro na atualizacao.");
                    Message message = ErrorBodyParser.parseErrorMessage(response, getString(R.string.update_register_msg_updating_error));
                    ToastHelper.showMessage(PersonalDataActivity.this, message.getError().getMessage());
                }

                // Closing follows any response, success or error status, when the save prompt
                // asked for it; a transport failure in onFailure keeps the screen open.
                if (finishAfterSave) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BasicUserPerson> call, Throwable t) {
                updating = false;
                dismissProgress();

                Logger.error(LOG_TAG, "Ocorreu um erro na atualizacao :(");
                ToastHelper.showMessage(PersonalDataActivity.this, R.string.update_register_msg_updating_error);
            }
        }, this));
    }

    @Override
    public void finish() {
        // Until a request has been sent, leaving asks whether to save: no discards through
        // super.finish(), yes runs saveProfile and closes on its response.
        if (!submitted) {
            AlertDialogHelper.createConfirmDialog(
                this,
                getString(R.string.label_confirm),
                getString(R.string.update_register_msg_warn_save),
                this::discardAndFinish,
                getString(R.string.label_no),
                this::saveAndFinish,
                getString(R.string.label_yes)
            ).show();
        } else {
            super.finish();
        }
    }

    public final void bindViews() {
        // Looks up every form view by id; all other methods use these fields and assume they are
        // non-null.
        rootView = findViewById(R.id.personal_data_root_view);
        yourGroupEdit = findViewById(R.id.personal_data_edt_your_group);
        yourGroupLayout = findViewById(R.id.personal_data_edt_your_group_til);
        fullNameEdit = findViewById(R.id.personal_data_edt_full_name);
        emailEdit = findViewById(R.id.personal_data_edt_email);
        cpfEdit = findViewById(R.id.personal_data_edt_cpf);
        genderSpinner = findViewById(R.id.personal_data_spn_gender);
        phoneEdit = findViewById(R.id.personal_data_edt_phone);
        cellPhoneEdit = findViewById(R.id.personal_data_edt_cell_phone);
        birthdayEdit = findViewById(R.id.personal_data_edt_birthday);
        baptismDateEdit = findViewById(R.id.personal_data_edt_baptism_date);
        weddingDateEdit = findViewById(R.id.personal_data_edt_wedding_date);
        addressEdit = findViewById(R.id.personal_data_edt_address);
        addressNumberEdit = findViewById(R.id.personal_data_edt_address_number);
        addressComplementEdit = findViewById(R.id.personal_data_edt_address_complement);
        neighborhoodEdit = findViewById(R.id.personal_data_edt_address_neighborhood);
        cityEdit = findViewById(R.id.personal_data_edt_address_city);
        ufEdit = findViewById(R.id.personal_data_edt_address_uf);
        ufLayout = findViewById(R.id.personal_data_edt_address_uf_til);
        internationalStateEdit = findViewById(R.id.personal_data_edt_address_uf_international);
        internationalStateLayout = findViewById(R.id.personal_data_edt_address_uf_international_til);
        zipCodeEdit = findViewById(R.id.personal_data_edt_address_zip_code);
        zipCodeLayout = findViewById(R.id.personal_data_edt_address_zip_code_til);
        photoImage = findViewById(R.id.personal_data_img_photo);
        countryCodePicker = findViewById(R.id.personal_data_country_code_picker);
        cellPhoneCountryPicker = findViewById(R.id.personal_data_ccp_cell_phone);
        phoneCountryPicker = findViewById(R.id.personal_data_ccp_phone);
        saveButton = findViewById(R.id.personal_data_btn_save);
    }

}
