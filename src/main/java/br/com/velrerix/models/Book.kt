package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * A book of the Bible, by its name.
 */
class Book(
    @SerializedName("book")
    val book: String?
)
