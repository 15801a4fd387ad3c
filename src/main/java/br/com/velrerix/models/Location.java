/*
 * Maps a person's address from the server's JSON through Gson's SerializedName keys and builds a
 * one-line display text from it. A Brazilian address fills city, state and country as Place
 * objects. An address abroad leaves them null and fills the international text fields instead, and
 * getFullAddress uses whichever is present. Location is Serializable, and that works only because
 * the nested Place is Serializable too.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person's postal address. Brazilian addresses name a registered city, state and country;
 * addresses abroad carry the city, state and postal code as typed.
 */
public class Location implements Serializable {

    /** A registered city, state or country. */
    public static class Place implements Serializable {
        /**
         * Place ids are boxed Long, so a place whose answer has no id keeps null rather than 0.
         */
        @SerializedName("id")
        private Long id;
        @SerializedName("name")
        private String name;
        @SerializedName("slug")
        private String slug;
        /**
         * The resource URI is what LocationUpdateRequest sends back to name this place.
         */
        @SerializedName("resource_uri")
        private String resourceUri;

        public Long getId() { return id; }
        public void setId(Long id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSlug() { return slug; }
        public void setSlug(String slug) { this.slug = slug; }
        public String getResourceUri() { return resourceUri; }
        public void setResourceUri(String resourceUri) { this.resourceUri = resourceUri; }
    }

    @SerializedName("address")
    private String address;
    /**
     * The number is a boxed Integer: it is null when the answer has none, and it is then left out
     * of the full address.
     */
    @SerializedName("address_number")
    private Integer addressNumber;
    @SerializedName("address_complement")
    private String addressComplement;
    @SerializedName("neighborhood")
    private String neighborhood;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("city")
    private Place city;
    @SerializedName("state")
    private Place state;
    @SerializedName("country")
    private Place country;
    @SerializedName("international_city")
    private String internationalCity;
    @SerializedName("international_state")
    private String internationalState;
    @SerializedName("international_zip_code")
    private String internationalZipCode;
    /**
     * Coordinates are boxed and may be null; they have getters only, so code here never sets a
     * position on an address.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Integer getAddressNumber() { return addressNumber; }
    public void setAddressNumber(Integer addressNumber) { this.addressNumber = addressNumber; }
    public String getAddressComplement() { return addressComplement; }
    public void setAddressComplement(String addressComplement) { this.addressComplement = addressComplement; }
    public String getNeighborhood() { return neighborhood; }
    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }
    public Place getCity() { return city; }
    public void setCity(Place city) { this.city = city; }
    public Place getState() { return state; }
    public void setState(Place state) { this.state = state; }
    public Place getCountry() { return country; }
    public void setCountry(Place country) { this.country = country; }
    public String getInternationalCity() { return internationalCity; }
    public void setInternationalCity(String internationalCity) { this.internationalCity = internationalCity; }
    public String getInternationalState() { return internationalState; }
    public void setInternationalState(String internationalState) { this.internationalState = internationalState; }
    public String getInternationalZipCode() { return internationalZipCode; }
    public void setInternationalZipCode(String internationalZipCode) { this.internationalZipCode = internationalZipCode; }

    /**
     * "Street, number - neighbourhood, city - state", leaving out the parts that are missing;
     * addresses abroad use the typed city and state.
     */
    public String getFullAddress() {
        StringBuilder sb = new StringBuilder();
        // Each part goes through append, which writes its separator only after earlier text, so
        // with no street the number starts the line without a leading comma.
        append(sb, address, "");
        append(sb, addressNumber == null ? null : String.valueOf(addressNumber), ", ");
        append(sb, neighborhood, " - ");
        // A registered city's name wins over the typed international city; for the state, the
        // registered state's slug is used rather than its name.
        append(sb, city != null ? city.getName() : internationalCity, ", ");
        append(sb, state != null ? state.getSlug() : internationalState, " - ");
        // For street "Rua A", number 10, no neighbourhood, city "Recife" and state slug "pe" the
        // result is "Rua A, 10, Recife - pe".
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part, String separator) {
        // Null, empty or blank parts are skipped along with their separator, and kept parts are
        // trimmed.
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(separator);
        }
        sb.append(part.trim());
    }
}
