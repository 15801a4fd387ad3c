package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A postal address.
 */
public class Location implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("address_number")
    private String addressNumber;
    @SerializedName("neighborhood")
    private String neighborhood;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zip_code")
    private String zipCode;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressNumber() { return addressNumber; }
    public void setAddressNumber(String addressNumber) { this.addressNumber = addressNumber; }
    public String getNeighborhood() { return neighborhood; }
    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZipCode() { return zipCode; }
    public void setZipCode(String zipCode) { this.zipCode = zipCode; }

    /** "Street, number - neighbourhood, city - state", leaving out the parts that are blank. */
    public String getFullAddress() {
        StringBuilder sb = new StringBuilder();
        append(sb, address, "");
        append(sb, addressNumber, ", ");
        append(sb, neighborhood, " - ");
        append(sb, city, ", ");
        append(sb, state, " - ");
        return sb.toString();
    }

    private static void append(StringBuilder sb, String part, String separator) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(separator);
        }
        sb.append(part.trim());
    }
}
