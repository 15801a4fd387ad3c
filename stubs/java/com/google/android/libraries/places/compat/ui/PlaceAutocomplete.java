// Stand-in for com.google.android.libraries.places.compat.ui.PlaceAutocomplete (the Places
// compatibility library, served only by Google's Maven repository). The search screen itself is
// Google Play services' place picker: the intent asks for it by its action, and build() reports
// Play services as missing when no installed activity answers that action (as on this build's
// devices). The picked place and the failure status are read back from the result intent.
package com.google.android.libraries.places.compat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;

public final class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = 2;

    public static final String ACTION_PLACE_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_TYPE_FILTER = "type_filter";
    public static final String EXTRA_COUNTRY = "country";
    public static final String EXTRA_PLACE_ID = "place_id";
    public static final String EXTRA_PLACE_NAME = "place_name";
    public static final String EXTRA_PLACE_ADDRESS = "place_address";
    public static final String EXTRA_STATUS = "status";

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Context context, Intent intent) {
        final String id = intent.getStringExtra(EXTRA_PLACE_ID);
        final String name = intent.getStringExtra(EXTRA_PLACE_NAME);
        final String address = intent.getStringExtra(EXTRA_PLACE_ADDRESS);
        if (id == null) {
            return null;
        }
        return new Place() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public CharSequence getName() {
                return name;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }
        };
    }

    public static Status getStatus(Context context, Intent intent) {
        Status status = intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : new Status(RESULT_ERROR, "Busca de endereço indisponível.");
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION_PLACE_AUTOCOMPLETE);

        public IntentBuilder(int mode) {
            intent.putExtra(EXTRA_MODE, mode);
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            if (filter != null) {
                intent.putExtra(EXTRA_TYPE_FILTER, filter.getTypeFilter());
                intent.putExtra(EXTRA_COUNTRY, filter.getCountry());
            }
            return this;
        }

        /**
         * This build never throws the repairable exception; the real builder throws it when the
         * user can install, enable or update Play services.
         */
        public Intent build(Activity activity)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
            }
            return intent;
        }
    }
}
