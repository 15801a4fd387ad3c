/*
 * Posts comments and e-mails through ApiRequests.postEntity, then reads BusinessRoutes' records to
 * see what the server kept. For comments, a null answer marks a refused post and a JSON answer an
 * accepted one. The e-mail address always answers, with a "success" string of "true" or "false".
 */
package business

import analytics.AppConstants
import api.ApiRequests
import br.com.velrerix.models.Coment
import br.com.velrerix.models.SendEmail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.BusinessRoutes

/** An ad's comment goes with its vote and author, only for a logged-in user; e-mails reach the advertiser. */
@RunWith(RobolectricTestRunner::class)
class CommentVoteRequestTest {

    @Before
    fun setUp() = BusinessSupport.start()

    /**
     * The ad is set as the plain number 3. toJSON sends it as the ad's resource path, as the first
     * assertion of the next test shows.
     */
    private fun comment(vote: Int) = Coment().apply {
        ad = 3
        text = "Atendimento excelente"
        this.vote = vote
        author = "/api/v1/basic_user_person/1/"
    }

    @Test
    fun theCommentIsSavedWithItsVoteAndMovesTheRate() {
        BusinessSupport.login("maria@igreja.example")
        // Reaching this line also requires the login above; the conversion itself needs no
        // session.
        assertEquals("/api/v1/ad/3/", comment(2).toJSON().getString("ad"))

        val answer = ApiRequests.postEntity(AppConstants.commentUrl, comment(2))

        assertNotNull(answer)
        val ad = BusinessRoutes.ads.first { it.id == 3 }
        assertEquals(2, ad.comments.last().vote)
        assertEquals("Atendimento excelente", ad.comments.last().text)
        assertEquals(3, BusinessRoutes.rate(ad)) // (4 + 2) / 2
    }

    @Test
    fun noCommentWithoutLoginOrVote() {
        // No login has happened yet, because start emptied the session, so this is a guest post.
        assertNull(ApiRequests.postEntity(AppConstants.commentUrl, comment(4)))
        BusinessSupport.login("maria@igreja.example")
        // A vote of 0 counts as no vote and is refused even with a session.
        assertNull(ApiRequests.postEntity(AppConstants.commentUrl, comment(0)))
        // The one comment left is the seeded one, so neither refused post added anything.
        assertEquals(1, BusinessRoutes.ads.first { it.id == 3 }.comments.size)
    }

    @Test
    fun anEmailReachesTheAdvertiser() {
        val email = SendEmail().apply {
            setAd("1"); setNome("Paulo"); setEmail("paulo@exemplo.example"); setMessage("Vocês entregam?"); setPhone("")
        }
        // The answer is read as text, so the comparison is with the string "true" and not with a
        // boolean.
        assertEquals("true", ApiRequests.postEntity(AppConstants.emailUrl, email)!!.getString("success"))
        assertEquals("Vocês entregam?", BusinessRoutes.emails.single().message)

        email.setAd("2") // this advertiser takes no e-mail
        assertEquals("false", ApiRequests.postEntity(AppConstants.emailUrl, email)!!.getString("success"))
    }
}
