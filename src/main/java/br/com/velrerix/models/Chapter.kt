package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/**
 * One chapter of a book of the Bible: its number and its verses, in order.
 */
class Chapter(
    @SerializedName("number")
    val number: Int,
    @SerializedName("verses")
    val verses: List<Verse>?
)
