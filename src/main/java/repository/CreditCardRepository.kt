/*
 * Every read decodes a user's whole card list and every write replaces it, so a change is a
 * read-modify-write. The @Synchronized methods share this object's lock, which means two saves
 * cannot read the same list and lose one card. The lock is reentrant, so getCards can be called
 * inside a save or remove. The forwarding methods add nothing, and @JvmStatic lets Java call every
 * method as a static one.
 */
package repository

import android.content.Context
import br.com.velrerix.VelreRixApp
import br.com.velrerix.models.CreditCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The cards each user saved on this device, kept as JSON in the device's own preferences (not the
 * session's, which a logout clears) under a key per user id, so the same user finds them after the
 * next login. Nothing is sent to a server. A null user id has no cards and stores none.
 */
object CreditCardRepository {

    /**
     * For example, user 7's cards sit under "PREFERENCES_CREDIT_CARDS_7".
     */
    private const val KEY_PREFIX = "PREFERENCES_CREDIT_CARDS_"

    private const val PREFERENCES_NAME = "br.com.velrerix.credit_cards"

    private val gson = Gson()

    private fun key(userId: Long) = KEY_PREFIX + userId

    /**
     * Looked up on each access; the !! throws if the app context has not been set yet.
     */
    private val preferences get() = VelreRixApp.appContext!!.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    @Synchronized
    fun getCards(userId: Long?): List<CreditCard> {
        userId ?: return emptyList()
        val json = preferences.getString(key(userId), null) ?: return emptyList()
        val type = object : TypeToken<List<CreditCard>>() {}.type
        // orEmpty turns a null parse result (Gson gives null for an empty string) into no cards.
        return gson.fromJson<List<CreditCard>>(json, type).orEmpty()
    }

    @JvmStatic
    fun getCreditCards(userId: Long?): List<CreditCard> = getCards(userId)

    @JvmStatic
    fun hasCreditCards(userId: Long?): Boolean = getCards(userId).isNotEmpty()

    /**
     * Stores [card] with a new id (one past the highest stored) and returns it; null when there is
     * no user.
     */
    @JvmStatic
    @Synchronized
    fun saveCreditCard(userId: Long?, card: CreditCard): CreditCard? {
        userId ?: return null
        val cards = getCards(userId)
        // With stored ids 1 and 4 the new card gets 5; with no cards, or only null ids, it gets 1.
        // The passed card is changed in place, and once the highest card is removed its id can be
        // given out again.
        card.id = (cards.mapNotNull { it.id }.maxOrNull() ?: 0) + 1
        write(userId, cards + card)
        return card
    }

    @JvmStatic
    fun addCard(userId: Long?, card: CreditCard): CreditCard? = saveCreditCard(userId, card)

    /** Drops the card with [cardId]; other cards and other users' cards stay. */
    @JvmStatic
    @Synchronized
    fun removeCreditCard(userId: Long?, cardId: Int?) {
        userId ?: return
        // An unknown id writes the same list back. A null cardId drops every card whose id is
        // null.
        write(userId, getCards(userId).filter { it.id != cardId })
    }

    @JvmStatic
    fun removeCard(userId: Long?, cardId: Int?) = removeCreditCard(userId, cardId)

    private fun write(userId: Long, cards: List<CreditCard>) {
        preferences.edit().putString(key(userId), gson.toJson(cards)).apply()
    }
}
