/*
 * Adapts one Dallatix entity to the player's Media contract and exposes its stream URL and stored
 * media progress. The token is kept here and read on each access by the Media object, so setToken
 * works whether it is called before or after toMedia.
 */
package br.com.velrerix.presentation.dallatix.pages.dallatix_detail.dallatix_audio

import app.dallatix.Dallatix
import app.dallatix.DallatixMediaProgress
import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia
import br.com.velrerix.models.player.Media

internal class DallatixAudioMediaProvider(val entity: Dallatix) {
    private var token : String = ""

    val mediaUrl : String?
        get() = entity.streamUrl

    fun toMedia(): Media {
        return object : Media {
            override val title: String
                get() = this@DallatixAudioMediaProvider.entity.title ?: ""

            override val resource: String
                get() = this@DallatixAudioMediaProvider.entity.streamUrl ?: ""

            override val token: String
                get() = "OAuth ${this@DallatixAudioMediaProvider.token}"

            /**
             * Equality compares only title and resource, so two Media that differ only in token
             * count as equal.
             */
            override fun equals(other: Any?): Boolean {
                val media = other as Media?
                return title == media?.title
                    && resource == media?.resource
            }
        }
    }

    fun getPlayMedia(mediaType: DallatixPlayMedia) : DallatixMediaProgress? {
        return entity.findMediaProgress(mediaType)
    }

    fun setToken(token : String) {
        this.token = token
    }
}
