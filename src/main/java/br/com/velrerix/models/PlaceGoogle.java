/*
 * Maps, through Gson, the address the server resolved for a picked place, read only through
 * getters. Its typed parts fill the address form. LocationUpdateRequest copies the address,
 * complement, neighbourhood, zip code, the three URIs and the coordinates into an update body.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An address the server resolved from a place id picked in the place search: the typed parts for
 * the form and, for a registered city/state/country, their resource URIs for the update request.
 */
public class PlaceGoogle implements Serializable {

    @SerializedName("place_id")
    private String placeId;
    @SerializedName("address")
    private String address;
    /**
     * The number arrives as text and may be non-numeric; LocationUpdateRequest keeps it only when
     * it is one to nine digits.
     */
    @SerializedName("address_number")
    private String addressNumber;
    @SerializedName("address_complement")
    private String addressComplement;
    @SerializedName("neighborhood")
    private String neighborhood;
    /**
     * City and state come both as names and, through city_uri and state_uri, as resource URIs; uf
     * is read apart from state.
     */
    @SerializedName("city")
    private String city;
    @SerializedName("uf")
    private String uf;
    @SerializedName("state")
    private String state;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city_uri")
    private String cityUri;
    @SerializedName("state_uri")
    private String stateUri;
    @SerializedName("country_uri")
    private String countryUri;
    /**
     * Coordinates are boxed Doubles, null when the answer has none.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public String getPlaceId() { return placeId; }
    public String getAddress() { return address; }
    public String getAddressNumber() { return addressNumber; }
    public String getAddressComplement() { return addressComplement; }
    public String getNeighborhood() { return neighborhood; }
    public String getCity() { return city; }
    public String getUf() { return uf; }
    public String getState() { return state; }
    public String getZipCode() { return zipCode; }
    public String getCityUri() { return cityUri; }
    public String getStateUri() { return stateUri; }
    public String getCountryUri() { return countryUri; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
}
