/*
 * With no @SerializedName, Gson fills name from the JSON key with the same spelling.
 */
package br.com.velrerix.models.event;

import java.io.Serializable;

/** A ticket's type as the sign-up report gives it (its name, e.g. "Lote 1"). */
public class EventTicketType implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
