// Stand-in for com.google.android.libraries.places.compat.Place (the Places compatibility
// library, served only by Google's Maven repository): the place an autocomplete search picked.
package com.google.android.libraries.places.compat;

public interface Place {

    String getId();

    CharSequence getName();

    CharSequence getAddress();
}
