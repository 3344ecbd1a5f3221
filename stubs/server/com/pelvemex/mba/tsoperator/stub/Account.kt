/*
 * Stand-in for the operator's server: account calls (signup, login with password or OTP, mobile
 * number and OTP checks, forgot/reset/change password, activation, personal info and its update,
 * profile picture, phone change, travellers, state/city/pin code lists).
 */
package com.pelvemex.mba.tsoperator.stub

import com.pelvemex.mba.tsoperator.pojo.change_password.ChangePasswordRequest
import com.pelvemex.mba.tsoperator.pojo.city_list.City as CityItem
import com.pelvemex.mba.tsoperator.pojo.city_list.CityListResponse
import com.pelvemex.mba.tsoperator.pojo.deactivate_account.DeactivateAccountRequest
import com.pelvemex.mba.tsoperator.pojo.existing_travellers.TravellersList
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPRequest
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidateOTPResponse
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidatePhoneNumber
import com.pelvemex.mba.tsoperator.pojo.forced_login.ValidatePhoneNumberModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ForgotPasswordModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.ResetPasswordModel
import com.pelvemex.mba.tsoperator.pojo.forgot_password.forgot_password_request.ForgotPasswordRequest
import com.pelvemex.mba.tsoperator.pojo.login.LoginModel
import com.pelvemex.mba.tsoperator.pojo.login.login_request.LoginRequest
import com.pelvemex.mba.tsoperator.pojo.personal_info.PersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.pincodeDetails.PinCodeResponse
import com.pelvemex.mba.tsoperator.pojo.profile_pic_update.Response.ProfilePicUpdateResponse
import com.pelvemex.mba.tsoperator.pojo.reset_password.reset_password_request.ResetPasswordRequest
import com.pelvemex.mba.tsoperator.pojo.sign_up.SignUpModel
import com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.SignupRequest
import com.pelvemex.mba.tsoperator.pojo.state_list.State as StateItem
import com.pelvemex.mba.tsoperator.pojo.state_list.StateListResponse
import com.pelvemex.mba.tsoperator.pojo.update_personal_info.Request.UpdatePersonalInfoRequest
import com.pelvemex.mba.tsoperator.pojo.update_personal_info.Response.UpdatePersonalInfoResponse
import com.pelvemex.mba.tsoperator.pojo.update_phone_no.Request.UpdatePhoneNoRequest
import com.pelvemex.mba.tsoperator.pojo.update_phone_no.Response.UpdatePhoneNoResponse
import com.pelvemex.mba.tsoperator.pojo.validate_mobile.ValidateMobileModel
import com.pelvemex.mba.tsoperator.pojo.verify_otp.Request.VerifyOTPRequest
import com.pelvemex.mba.tsoperator.pojo.verify_otp.Response.VerifyOTPResponse
import java.util.UUID

class AccountCalls(private val s: OperatorServer) {
    /** OTP keys handed out, to the mobile number or email the OTP went to. */
    val otpKeys = HashMap<String, String>()

    /** Profile pictures by upload path. */
    val pictures = HashMap<String, ByteArray>()

    /** Travellers each customer has booked for, by customer id (the booking calls add them). */
    val travellers = HashMap<Int, MutableList<TravellersList>>()

    private val customers get() = s.state.customers

    init {
        s.post("api2/signup.json") { r -> signup(r.body(SignupRequest::class.java).user, r.q("referal_code")) }
        s.post("api2/login.json") { r ->
            val user = r.body(LoginRequest::class.java).user
            val id = user.email.orEmpty().trim()
            val c = customers.find { id.isNotEmpty() && (it.email.equals(id, true) || it.mobile == id) }
            when {
                c == null -> loginFail(401, "No account with $id")
                c.password != user.password -> loginFail(422, "Invalid email or password")
                else -> login(c, "Logged in successfully")
            }
        }
        s.post("api2/login_with_otp.json") { r ->
            val c = customers.find { it.mobile == r.q("mobile_number") }
            ForgotPasswordModel().apply {
                body = ForgotPasswordModel.Body()
                when {
                    c == null -> { code = "404"; message = "No account with this mobile number" }
                    !c.active -> { code = "491"; message = "Account is deactivated"; body!!.authToken = token(c) }
                    else -> { code = "200"; message = "OTP sent"; body!!.key = sendOtp(c.mobile); body!!.message = message }
                }
            }
        }
        s.post("api2/confirm_login_with_otp.json") { r ->
            val c = customers.find { it.mobile == r.q("mobile_number") }
            when {
                c == null -> loginFail(401, "No account with this mobile number")
                otpKeys[r.q("key")] != c.mobile || !s.checkOtp(c.mobile, r.q("new_otp")) -> loginFail(422, "Invalid OTP")
                else -> login(c, "Logged in successfully")
            }
        }
        s.post("api2/validate_mobile_number.json") { r ->
            val mobile = r.body(ValidatePhoneNumber::class.java).phoneNumber.orEmpty()
            val (status, text, key) = newNumber(mobile)
            ValidatePhoneNumberModel().apply {
                code = status
                body = ValidatePhoneNumberModel.Body().apply { message = text; otpKey = key }
            }
        }
        s.get("api2/validate_mobile_number.json") { r ->
            val (status, text, key) = newNumber(r.q("mobile_number"))
            ValidateMobileModel().apply {
                code = status
                body = ValidateMobileModel.Body().apply { message = text; otpKey = key }
            }
        }
        s.post("api2/validate_otp.json") { r ->
            val req = r.body(ValidateOTPRequest::class.java)
            val to = otpKeys[req.key.orEmpty()]
            ValidateOTPResponse().apply { valid = to != null && s.checkOtp(to, req.otp, false) }
        }
        s.post("api2/forgot_password.json") { r ->
            val user = r.body(ForgotPasswordRequest::class.java).user
            val id = user.mobileNumber ?: user.email.orEmpty()
            val c = find(id)
            ForgotPasswordModel().apply {
                body = ForgotPasswordModel.Body()
                if (c == null) {
                    code = "404"; message = "No account with $id"
                } else {
                    code = "200"; message = "OTP sent to $id"; body!!.key = sendOtp(id); body!!.message = message
                }
            }
        }
        s.post("api2/reset_password_with_mobile_number.json") { r ->
            val req = r.body(ResetPasswordRequest::class.java)
            val to = otpKeys[req.key.orEmpty()]
            val c = to?.let { find(it) }
            ResetPasswordModel().apply {
                when {
                    c == null || to != req.mobileNumber || !s.checkOtp(to, req.newOtp) -> { code = "422"; message = "Invalid OTP" }
                    req.newPassword.orEmpty().length < 6 -> { code = "422"; message = "Password must have at least 6 characters" }
                    req.newPassword != req.confirmPassword -> { code = "422"; message = "Passwords do not match" }
                    else -> { c.password = req.newPassword!!; code = "200"; body = "Password Changed"; message = body }
                }
            }
        }
        s.post("api2/change_password.json") { r ->
            val c = s.customer(r)
            val user = r.body(ChangePasswordRequest::class.java).user
            when {
                user.oldPassword != c.password -> loginFail(422, "Old password is incorrect")
                user.password.orEmpty().length < 6 -> loginFail(422, "Password must have at least 6 characters")
                user.password != user.passwordConfirmation -> loginFail(422, "Passwords do not match")
                else -> { c.password = user.password!!; login(c, "Password changed successfully") }
            }
        }
        s.post("api2/current_customer_status_update.json") { r ->
            val req = r.body(DeactivateAccountRequest::class.java)
            val c = customers.find { it.token.isNotEmpty() && it.token == req.authTtoken }
            if (c == null) loginFail(401, "Invalid auth token")
            else {
                c.active = req.status == "1"
                if (c.active) login(c, "Account activated") else LoginModel().apply {
                    code = 200; success = true; message = "Account deactivated"
                    body = LoginModel.Body().apply { message = "Account deactivated" }
                }
            }
        }
        s.get("api/personal_info.json") { r -> info(s.customer(r)) }
        s.post("api/update_personal_info.json") { r ->
            val c = s.customer(r)
            val req = r.body(UpdatePersonalInfoRequest::class.java)
            val email = req.email.orEmpty().trim()
            UpdatePersonalInfoResponse().apply {
                if (email.isNotEmpty() && (!email.contains("@") || customers.any { it !== c && it.email.equals(email, true) })) {
                    code = 422; message = "Email is invalid or already in use"
                } else if (req.name.isNullOrBlank()) {
                    code = 422; message = "First name is required"
                } else {
                    c.title = req.title.orEmpty(); c.firstName = req.name!!; c.lastName = req.lastName.orEmpty()
                    c.dob = req.dob.orEmpty(); c.emergency = req.emergencyPhone.orEmpty(); c.address = req.address.orEmpty()
                    if (email.isNotEmpty()) c.email = email
                    req.nationalityId?.let { c.nationality = it }
                    req.stateCode?.let { c.state = it }
                    req.cityId?.let { c.cityId = it }
                    code = 200; message = "Profile updated successfully"
                }
            }
        }
        s.post("api/profile_pic_update.json") { r ->
            val c = s.customer(r)
            val (name, bytes) = upload(r) ?: throw Fail(422, "No picture in the request")
            val path = "uploads/${c.id}/${UUID.randomUUID()}-${name.replace(Regex("[^\\w.]"), "_")}"
            pictures[path] = bytes
            c.picture = path
            ProfilePicUpdateResponse().apply { code = 200; message = "Profile picture updated" }
        }
        s.get("uploads/{id}/{name}") { r -> pictures["uploads/${r.args["id"]}/${r.args["name"]}"] ?: throw Fail(404, "No such picture") }
        s.post("api/update_phone_no.json") { r ->
            s.customer(r)
            val phone = r.body(UpdatePhoneNoRequest::class.java).phoneNo.orEmpty()
            UpdatePhoneNoResponse().apply {
                when {
                    !phone.matches(Regex("\\d{10}")) -> { code = 422; message = "Enter a valid mobile number" }
                    customers.any { it.mobile == phone } -> { code = 422; message = "Mobile number is already registered" }
                    else -> { code = 200; message = "OTP sent to $phone"; key = sendOtp(phone) }
                }
            }
        }
        s.post("api/verify_otp.json") { r ->
            val c = s.customer(r)
            val req = r.body(VerifyOTPRequest::class.java)
            val phone = req.phoneNo.orEmpty()
            VerifyOTPResponse().apply {
                if (otpKeys[req.key.orEmpty()] == phone && s.checkOtp(phone, req.otp)) {
                    c.mobile = phone; code = 200; message = "Mobile number updated"
                } else {
                    code = 422; message = "Invalid OTP"
                }
            }
        }
        s.post("api/travellers_list.json") { r ->
            val q = r.q("query")
            mapOf("code" to 200, "result" to travellers[s.customer(r).id].orEmpty()
                .filter { q.isEmpty() || it.name.orEmpty().contains(q, true) || it.phoneNumber.orEmpty().contains(q) })
        }
        s.get("api2/get_passenger_info") { r ->
            val v = r.q("search_value")
            if (v.isBlank()) throw Fail(422, "search_value is missing")
            mapOf("code" to 200, "result" to travellers.values.flatten()
                .filter { it.phoneNumber == v || it.email.equals(v, true) }.distinctBy { it.name })
        }
        s.get("api/state_list.json") {
            StateListResponse().apply {
                code = 200; message = "Success"
                states = ArrayList(s.seed.states.map { StateItem().apply { code = it.code; name = it.name } })
            }
        }
        s.get("api/city_list.json") { r ->
            val region = s.seed.states.find { it.code == r.q("state_code") }
            CityListResponse().apply {
                if (region == null) {
                    code = 404; message = "No such state"
                } else {
                    code = 200; message = "Success"
                    city = ArrayList(cities(region).map { (pin, name) -> CityItem().apply { id = pin; this.name = name } })
                }
            }
        }
        s.get("api/get_pincodes_state_info.json") { r ->
            val pin = r.q("pincode")
            val region = s.seed.states.find { pin in it.pincodes }
            PinCodeResponse().apply {
                if (region == null) {
                    code = 404; message = "Invalid pin code"
                } else {
                    code = 200; message = "Success"
                    result = PinCodeResponse.Result().apply { city = region.pincodes[pin]; state = region.name }
                }
            }
        }
    }

    /** Sends an OTP to a mobile number or email and returns the key that names it. */
    fun sendOtp(to: String): String {
        s.sendOtp(to)
        return UUID.randomUUID().toString().also { otpKeys[it] = to }
    }

    /** Records a traveller of a customer's booking, once per name. */
    fun traveller(c: Customer, name: String, age: String, title: String, phone: String, email: String) {
        val list = travellers.getOrPut(c.id) { ArrayList() }
        list.removeAll { it.name.equals(name, true) }
        list.add(TravellersList().apply {
            id = "${c.id}-${list.size + 1}"; customerId = c.id; this.name = name; this.age = age
            this.title = title; phoneNumber = phone; this.email = email; status = 1
        })
    }

    private fun find(id: String) = customers.find { id.isNotBlank() && (it.mobile == id || it.email.equals(id, true)) }

    private fun token(c: Customer) = c.token.ifEmpty { c.login() }

    /** Cities of a state: first pin code of each city, and its name. */
    private fun cities(region: Region) = region.pincodes.entries.distinctBy { it.value }.map { it.key to it.value }

    /** 200 and a key of the OTP sent for a new number, 422 for a registered one, 400 for a bad one. */
    private fun newNumber(mobile: String) = when {
        !mobile.matches(Regex("\\d{10}")) -> Triple(400, "Enter a valid mobile number", "")
        customers.any { it.mobile == mobile } -> Triple(422, "Mobile number is already registered", "")
        else -> Triple(200, "OTP sent to $mobile", sendOtp(mobile))
    }

    private fun signup(u: com.pelvemex.mba.tsoperator.pojo.sign_up.signup_request.User, referral: String): SignUpModel {
        val mobile = u.mobileNumber.orEmpty().trim()
        val email = u.getEmail().orEmpty().trim()
        val error = when {
            !mobile.matches(Regex("\\d{10}")) -> "Enter a valid mobile number"
            customers.any { it.mobile == mobile } -> "Mobile number is already registered"
            email.isNotEmpty() && !email.contains("@") -> "Enter a valid email"
            email.isNotEmpty() && customers.any { it.email.equals(email, true) } -> "Email is already registered"
            u.password.orEmpty().length < 6 -> "Password must have at least 6 characters"
            u.password != u.passwordConfirmation -> "Passwords do not match"
            !u.otpKey.isNullOrEmpty() && (otpKeys[u.otpKey!!] != mobile || !s.checkOtp(mobile, u.otp)) -> "Invalid OTP"
            referral.isNotEmpty() && customers.none { it.mobile == referral || "REF${it.id}" == referral.uppercase() } -> "Invalid referral code"
            else -> null
        }
        if (error != null) return SignUpModel().apply {
            code = 422; success = false; body = LoginModel.Body().apply { message = error }
        }
        val c = Customer(
            id = (customers.maxOfOrNull { it.id } ?: 0) + 1, firstName = u.firstName.orEmpty(), lastName = u.lastName.orEmpty(),
            email = email, mobile = mobile, password = u.password!!, gender = u.gender.orEmpty(), dob = u.dob.orEmpty(),
            title = if (u.gender.orEmpty().startsWith("F", true)) "Mrs" else "Mr", referredBy = referral
        )
        customers.add(c)
        val ok = login(c, "Signed up successfully")
        return SignUpModel().apply { code = 200; success = true; body = ok.body }
    }

    private fun login(c: Customer, text: String): LoginModel {
        if (!c.active) return loginFail(491, "Account is deactivated", token(c))
        return LoginModel().apply {
            code = 200; success = true; message = text
            body = LoginModel.Body().apply {
                authToken = token(c); message = text
                customer = LoginModel.Customer().apply {
                    authenticationToken = c.token; firstName = c.firstName; lastName = c.lastName
                    email = c.email; mobileNumber = c.mobile; age = c.age
                }
            }
        }
    }

    private fun loginFail(status: Int, text: String, token: String? = null) = LoginModel().apply {
        code = status; success = false; message = text
        body = LoginModel.Body().apply { message = text; authToken = token }
    }

    private fun info(c: Customer) = PersonalInfoResponse().apply {
        val region = s.seed.states.find { it.code == c.state }
        code = 200; message = "Success"; title = c.title; name = c.firstName; lastName = c.lastName
        email = c.email; mobileNumber = c.mobile; dob = c.dob; emergencyPhone = c.emergency; address = c.address
        stateCode = c.state; state = region?.name; cityId = c.cityId; city = region?.pincodes?.get(c.cityId)
        nationalityId = c.nationality; nationality = if (c.nationality == "IN") "India" else c.nationality
        profilePic = c.picture.ifEmpty { null }?.let { "${s.baseUrl}$it" }
    }

    /** The file part of a multipart body: its file name and bytes. */
    private fun upload(r: Req): Pair<String, ByteArray>? {
        val boundary = r.header("Content-Type").substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return null
        val text = String(r.bytes, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("filename=") } ?: return null
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: "picture"
        val data = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return name to data.toByteArray(Charsets.ISO_8859_1)
    }
}
