/*
 * Builds the address body of a person update from one of two sources: a place picked in the place
 * search, or the person's saved Location. Both constructors turn registered places into resource
 * URI strings. That is why city, state and country are plain strings here, while Location holds
 * Place objects. Gson reads the fields through their SerializedName keys, and the setters let the
 * typed parts change after construction.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address sent in a basic user person update. A registered city, state and country go as
 * resource URIs; an address abroad carries its city, state and postal code as typed.
 */
public class LocationUpdateRequest implements Serializable {

    @SerializedName("address")
    private String address;
    @SerializedName("address_number")
    private Integer addressNumber;
    @SerializedName("address_complement")
    private String addressComplement;
    @SerializedName("neighborhood")
    private String neighborhood;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("country")
    private String country;
    @SerializedName("international_city")
    private String internationalCity;
    @SerializedName("international_state")
    private String internationalState;
    @SerializedName("international_zip_code")
    private String internationalZipCode;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    /** From a place search result; the number is sent only when it is all digits. */
    public LocationUpdateRequest(PlaceGoogle place) {
        address = place.getAddress();
        String number = place.getAddressNumber();
        // Up to nine digits always fit an int, since 999999999 is below 2147483647, so
        // Integer.valueOf cannot overflow. " 12" becomes 12, while "12A", "" or a ten-digit number
        // leave addressNumber null.
        if (number != null && number.trim().matches("\\d{1,9}")) {
            addressNumber = Integer.valueOf(number.trim());
        }
        addressComplement = place.getAddressComplement();
        neighborhood = place.getNeighborhood();
        zipCode = place.getZipCode();
        // The place's typed city and state names are not copied; only their URIs go, and the
        // international fields stay null on this path.
        city = place.getCityUri();
        state = place.getStateUri();
        country = place.getCountryUri();
        // Coordinates are copied as boxed values, null when the place had none.
        latitude = place.getLatitude();
        longitude = place.getLongitude();
    }

    /** From the person's saved address, keeping its registered places as resource URIs. */
    public LocationUpdateRequest(Location location) {
        address = location.getAddress();
        addressNumber = location.getAddressNumber();
        addressComplement = location.getAddressComplement();
        neighborhood = location.getNeighborhood();
        zipCode = location.getZipCode();
        // A missing Place gives a null URI instead of a NullPointerException.
        city = location.getCity() != null ? location.getCity().getResourceUri() : null;
        state = location.getState() != null ? location.getState().getResourceUri() : null;
        country = location.getCountry() != null ? location.getCountry().getResourceUri() : null;
        // Unlike the place path, this one keeps the typed international parts, so an address
        // abroad is sent back as it was saved.
        internationalCity = location.getInternationalCity();
        internationalState = location.getInternationalState();
        internationalZipCode = location.getInternationalZipCode();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    public String getAddress() { return address; }
    public Integer getAddressNumber() { return addressNumber; }
    /**
     * Only the typed parts have setters; address, the place URIs and the coordinates are fixed by
     * the constructor.
     */
    public void setAddressNumber(Integer addressNumber) { this.addressNumber = addressNumber; }
    public String getAddressComplement() { return addressComplement; }
    public void setAddressComplement(String addressComplement) { this.addressComplement = addressComplement; }
    public String getNeighborhood() { return neighborhood; }
    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getCountry() { return country; }
    public String getInternationalCity() { return internationalCity; }
    public void setInternationalCity(String internationalCity) { this.internationalCity = internationalCity; }
    public String getInternationalState() { return internationalState; }
    public void setInternationalState(String internationalState) { this.internationalState = internationalState; }
    public String getInternationalZipCode() { return internationalZipCode; }
    public void setInternationalZipCode(String internationalZipCode) { this.internationalZipCode = internationalZipCode; }
}
