/*
 * Holds a message to an advertiser: the setters fill it and toJSON builds the body that sends it.
 * setJSONParameters reads the same keys back.
 */
package br.com.velrerix.models;

import org.json.JSONException;
import org.json.JSONObject;

/** A message to an advertiser, sent by e-mail through the ads service. */
public class SendEmail extends Entity {

    private String ad;
    private String nome;
    private String email;
    private String message;
    private String phone;

    public void setAd(String ad) { this.ad = ad; }
    public void setNome(String nome) { this.nome = nome; }
    public void setEmail(String email) { this.email = email; }
    public void setMessage(String message) { this.message = message; }
    public void setPhone(String phone) { this.phone = phone; }

    @Override
    public void setJSONParameters(JSONObject json) throws JSONException {
        // ad, name, email and message are required: getString throws JSONException when any of
        // them is missing. A missing phone becomes "".
        ad = json.getString("ad");
        nome = json.getString("name");
        email = json.getString("email");
        message = json.getString("message");
        phone = json.optString("phone", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // org.json's put removes the key when given null, so a field that was never set is left
        // out of the body.
        return new JSONObject()
                .put("ad", ad)
                .put("name", nome)
                .put("email", email)
                .put("message", message)
                .put("phone", phone);
    }
}
