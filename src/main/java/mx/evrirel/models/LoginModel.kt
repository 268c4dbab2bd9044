/*
 * Holds the fields Gson writes under the given JSON keys: term and condition flags, password,
 * control number, phone and validation code, plus the accepted terms and privacy versions.
 */
package mx.evrirel.models

import com.google.gson.annotations.SerializedName

class LoginModel {

    @SerializedName("acceptConditions")
    var acceptConditions: Boolean = false

    @SerializedName("acceptTerms")
    var acceptTerms: Boolean = false

    @SerializedName("password")
    var password: String = ""

    @SerializedName("controlNumber")
    var controlNumber: String = ""

    @SerializedName("phone")
    var phone: String = ""

    @SerializedName("validationCode")
    var validationCode: String = ""

    /**
     * Both version fields default to "v0".
     */
    @SerializedName("acceptedTermsV2")
    var acceptedTermsV2: String? = "v0"

    @SerializedName("acceptedPrivacyV2")
    var acceptedPrivacyV2: String? = "v0"
}
