/*
 * Radio entry in Home's nullable radios list; all text fields optional.
 */
package home.model

public data class HomeRadio(
        val id: Int,
        val title: String?,
        val image: String?,
        val url: String?
)
