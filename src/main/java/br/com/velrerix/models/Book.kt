package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A book of the Bible, by its name, with its chapters.
 */
class Book(
    @SerializedName("book")
    val book: String?,
    @SerializedName("chapters")
    val chapters: List<Chapter>? = null
)
