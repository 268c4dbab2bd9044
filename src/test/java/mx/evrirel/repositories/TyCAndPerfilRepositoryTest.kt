/*
 * Runs TyCRepository and PerfilRepository as user 1007 and reads each effect straight from that
 * user's record in the server store. The consent test revokes first, so the sign steps start with
 * no accepted versions on the user; the settings test saves for another control number before
 * saving for its own.
 */
package mx.evrirel.repositories

import backend.BackendServer
import mx.evrirel.android.httpsclient.ServerClient
import mx.evrirel.audimexico.R
import mx.evrirel.audimexico.m00.SettingsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Accepting and revoking terms and privacy (lUpdate, LegalsActivity), saving profile settings (m00.Settings). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TyCAndPerfilRepositoryTest {
    private val server = BackendServer.startOnce()
    private val app = RuntimeEnvironment.getApplication()
    private val client = ServerClient(app, server.store().openSession("1007"), "http://127.0.0.1:8765", "es", 409) { _, _ -> }

    /**
     * Sends the sign action under the users/legalTerms/ prefix with the terms and privacy versions
     * to accept; the result is the success flag.
     */
    private fun sign(terms: String, privacy: String) =
        await<Boolean> { TyCRepository.updateLegalTerms("users/legalTerms/", app, client, "sign", terms, privacy, it) }

    @Test
    fun aRevokedConsentIsGivenAgainOnlyForTheCurrentVersions() {
        val user = server.store().user("1007")
        assertEquals(true, await<Boolean> { TyCRepository.revokeLegalTerms("users/legalTerms/", app, client, "revoque", it) })
        assertFalse(user.has("acceptedTermsV2") || user.has("acceptedPrivacyV2"))

        // A pair that is not the server's current versions fails with the general error toast and
        // leaves the user without acceptedTermsV2; v1 for both is accepted and stored as sent.
        assertEquals(false, sign("v0", "v1"))
        assertEquals(app.getString(R.string.general_error_message), ShadowToast.getTextOfLatestToast())
        assertFalse(user.has("acceptedTermsV2"))

        assertEquals(true, sign("v1", "v1"))
        assertEquals("v1", user["acceptedTermsV2"].asString)
        assertEquals("v1", user["acceptedPrivacyV2"].asString)
    }

    @Test
    fun profileSettingsAreStoredOnTheUserOfThatControlNumberOnly() {
        val request = SettingsRequest("5512345678", "4321", "users/1007.png", "users/1007.png", true)
        // With control number 1001 in the call the save fails, and user 1001's cell phone stays
        // empty, as the last assert checks.
        assertEquals(false, await<Boolean> { PerfilRepository.setSettings(app, request, "1001", client, it) })
        assertEquals(true, await<Boolean> { PerfilRepository.setSettings(app, request, "1007", client, it) })

        val user = server.store().user("1007")
        assertEquals("5512345678", user["editableCellPhoneNumber"].asString)
        assertEquals("4321", user["editableTelephoneExtension"].asString)
        assertEquals("users/1007.png", user["picture"].asString)
        assertEquals(true, user["notifications"].asBoolean)
        assertEquals("", server.store().user("1001")["editableCellPhoneNumber"].asString)
    }
}
