/*
 * Registers HTTP routes with StandInServer and answers each one from the shared in-memory Store:
 * sign-up, the token grant by password or refresh token, Facebook and Google sign-in, sign-out,
 * member details, and changes to email, zodiac sign, banner id and push devices. Handlers read the
 * request through Req and call requireMember on signed-in routes. They reply with r.ok, r.error or
 * r.send, or by throwing Req.Fail or Req.Unauthorized. Facebook and Google sign-in both go through
 * social, which finds the member by social id, then by the token's email, and otherwise creates
 * one.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Pattern;

/** Sign-up, sign-in (password, refresh token, Facebook, Google), the member's details and profile. */
final class Accounts {
    /** The app's own check of an address (Android's Patterns.EMAIL_ADDRESS): what the app sends, it takes. */
    private static final Pattern EMAIL = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    static void register() {
        StandInServer.route("POST /oauth/loginfortoken", Accounts::loginForToken);
        StandInServer.route("POST /account/signup", Accounts::signUp);
        StandInServer.route("POST /account/facebookauth", Accounts::facebook);
        StandInServer.route("POST /account/googleauth", Accounts::google);
        StandInServer.route("POST /account/auth", Accounts::auth);
        StandInServer.route("POST /account/resetpassword", Accounts::resetPassword);
        StandInServer.route("POST /account/logout", Accounts::logOut);
        StandInServer.route("POST /member/members/getmemberdetails", Accounts::details);
        StandInServer.route("PUT /member/profiles", Accounts::profile);
        StandInServer.route("POST /member/members/setmemberhoroscopesign", Accounts::horoscopeSign);
        StandInServer.route("POST /member/members/updatememberbanid", Accounts::banId);
        StandInServer.route("POST /member/notification/activatepushsubscription", r -> device(r, true));
        StandInServer.route("POST /member/notification/deactivatepushsubscription", r -> device(r, false));
    }

    static void loginForToken(Req r) throws Exception {
        Store s = Store.get();
        if (!"nativeApp".equals(r.str("client_id"))) {
            r.error(400, "invalid_client", "Client id is not valid.");
            return;
        }
        String grant = String.valueOf(r.str("grant_type"));
        if (grant.equals("password")) {
            Store.Member m = s.memberByEmail(String.valueOf(r.str("username")));
            String password = r.str("password");
            if (m == null || m.passwordHash == null || password == null || !m.passwordHash.equals(Store.hash(m.salt, password))) {
                r.error(400, "invalid_grant", "The user name or password is incorrect.");
                return;
            }
            if (!m.active) {
                r.error(400, "invalid_grant", "This account is closed.");
                return;
            }
            r.ok(s.issueTokens(m, null));
        } else if (grant.equals("refresh_token")) {
            String rt = r.str("refresh_token");
            Store.Member m = s.memberByRefreshToken(rt);
            if (m == null || !m.active) throw new Req.Unauthorized(2);
            r.ok(s.issueTokens(m, rt));
        } else {
            r.error(400, "unsupported_grant_type", "The grant type is not supported.");
        }
    }

    static void signUp(Req r) throws Exception {
        Store s = Store.get();
        String email = String.valueOf(r.str("username")).trim(), password = String.valueOf(r.str("password"));
        if (!EMAIL.matcher(email).matches()) {
            r.error(400, "2", "Invalid email address");
            return;
        }
        if (s.memberByEmail(email) != null) {
            r.error(400, "4", "A member with this email already exists");
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            r.error(400, "5", "Password must be 6 to 20 characters");
            return;
        }
        for (JsonElement w : s.cat.getAsJsonArray("forbiddenPasswordWords")) {
            if (password.toLowerCase().contains(w.getAsString())) {
                r.error(400, "3", "Signup_InvalidPasswordBadWord");
                return;
            }
        }
        Store.Member m = s.newMember(email, password, "email", null, System.currentTimeMillis());
        m.siteId = String.valueOf(r.str("siteId"));
        m.banId = String.valueOf(r.str("banId"));
        m.irId = String.valueOf(r.str("irId"));
        if (r.json.has("tracking") && r.json.get("tracking").isJsonObject()) m.tracking = r.json.getAsJsonObject("tracking");
        JsonObject o = new JsonObject();
        o.addProperty("MemberID", m.id);
        r.ok(o);
    }

    /** facebookToken is Base64("access_token:" + the Facebook token); the same token finds the same member. */
    static void facebook(Req r) throws Exception {
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(String.valueOf(r.str("facebookToken")).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            decoded = "";
        }
        if (!decoded.startsWith("access_token:") || decoded.length() == 13) {
            r.error(400, "invalid_grant", "The Facebook token is not valid.");
            return;
        }
        social(r, "facebook", "facebook:" + decoded.substring(13), null, null, null, "isFbRegistration");
    }

    /** googleToken is an ID token: its payload names the account (sub) and its email; an opaque token is its own id. */
    static void google(Req r) throws Exception {
        String token = String.valueOf(r.str("googleToken")).trim();
        if (token.isEmpty() || token.equals("null")) {
            r.error(400, "invalid_grant", "The Google token is not valid.");
            return;
        }
        String id = token, email = null, first = null, last = null;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                id = p.has("sub") ? p.get("sub").getAsString() : id;
                email = p.has("email") ? p.get("email").getAsString() : null;
                first = p.has("given_name") ? p.get("given_name").getAsString() : null;
                last = p.has("family_name") ? p.get("family_name").getAsString() : null;
            } catch (RuntimeException e) {
                r.error(400, "invalid_grant", "The Google token is not valid.");
                return;
            }
        }
        social(r, "google", "google:" + id, email, first, last, "isGoogleRegistration");
    }

    private static void social(Req r, String login, String socialId, String email, String first, String last, String flag) throws Exception {
        Store s = Store.get();
        Integer known = s.socialIds.get(socialId);
        Store.Member m = known != null ? s.members.get(known) : email != null ? s.memberByEmail(email) : null;
        boolean created = m == null;
        if (created) {
            m = s.newMember(email, null, login, socialId, System.currentTimeMillis());
            m.validEmail = email != null;
            m.firstName = first == null ? "" : first;
            m.lastName = last == null ? "" : last;
            m.siteId = String.valueOf(r.str("siteId"));
            m.banId = String.valueOf(r.str("banId"));
            m.irId = String.valueOf(r.str("irId"));
            for (String k : new String[]{"gclid", "native_ir_clickid", "device_params", "af_keywords", "install_time", "click_time", "click_url", "google_label", "loc_physical_ms"})
                if (r.str(k) != null) m.tracking.addProperty(k, r.str(k));
        } else {
            s.socialIds.put(socialId, m.id);
        }
        JsonObject o = s.issueTokens(m, null);
        o.addProperty("isFbRegistration", false);
        o.addProperty("isAppleRegistration", false);
        o.addProperty("isGoogleRegistration", false);
        o.addProperty(flag, created);
        r.ok(o);
    }

    static void auth(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject o = new JsonObject();
        o.addProperty("IsExpert", false);
        o.addProperty("isExpert", false);
        o.addProperty("MemberID", String.valueOf(m.id));
        o.addProperty("FirstName", m.firstName);
        o.addProperty("LastName", m.lastName);
        o.addProperty("PrimaryEmail", m.email == null ? "" : m.email);
        o.addProperty("Guid", m.guid);
        o.addProperty("IsChatEligible", m.active);
        o.addProperty("IsFbRegister", m.login.equals("facebook"));
        o.addProperty("IsAppleRegister", false);
        r.ok(o);
    }

    static void resetPassword(Req r) throws Exception {
        String email = String.valueOf(r.str("email"));
        Store.Member m = Store.get().memberByEmail(email);
        if (m == null || m.passwordHash == null) {
            r.error(404, "1", "No member signs in with this email");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("email", m.email);
        Content.record(r, "ResetPassword", m, body);
        r.send(200, null, null);
    }

    static void logOut(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.get().revokeTokens(m.id);
        r.ok(new JsonObject());
    }

    static void details(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject o = new JsonObject();
        o.addProperty("didDoVoice", m.sessions.stream().anyMatch(x -> x.type == 1));
        o.addProperty("didDoChat", m.sessions.stream().anyMatch(x -> x.type == 0));
        o.addProperty("isVip", m.vip);
        o.addProperty("userRegistrationSiteId", m.siteId.matches("\\d+") ? Integer.parseInt(m.siteId) : 0);
        o.addProperty("userZodiacSign", m.zodiacSign);
        o.addProperty("userCurrencyCode", 1);
        o.addProperty("userEmail", m.email == null ? "" : m.email);
        o.addProperty("responseStatus", 0);
        o.addProperty("tierId", m.tierId);
        o.addProperty("isValidEmail", m.validEmail);
        o.addProperty("absoluteAnyPaidSession", m.sessions.stream().anyMatch(x -> x.total > 0 && !x.cancelled));
        o.addProperty("isMemberActive", m.active);
        r.ok(o);
    }

    /** Sets the member's primary email after checking it (syntax, role and temporary addresses, taken by another member). */
    static void profile(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject ci = r.json.has("contact_information") ? r.json.getAsJsonObject("contact_information") : new JsonObject();
        String email = ci.has("primary_email") ? ci.get("primary_email").getAsString().trim() : "";
        String local = email.contains("@") ? email.substring(0, email.indexOf('@')).toLowerCase() : "";
        String domain = email.contains("@") ? email.substring(email.indexOf('@') + 1).toLowerCase() : "";
        boolean role = Content.contains(Store.get().cat.getAsJsonArray("roleEmailNames"), local);
        boolean temporary = Content.contains(Store.get().cat.getAsJsonArray("temporaryEmailDomains"), domain);
        Store.Member other = Store.get().memberByEmail(email);
        String problem = !EMAIL.matcher(email).matches() ? "The email address is not valid"
                : role ? "Please use a personal email address"
                : temporary ? "Temporary email addresses are not accepted"
                : other != null && other != m ? "This email address is used by another account" : null;
        JsonObject provider = new JsonObject();
        provider.addProperty("address", email);
        provider.addProperty("account", local);
        provider.addProperty("status", problem == null ? "valid" : "invalid");
        provider.addProperty("duration", "0.01");
        provider.add("error", null);
        provider.add("error_code", null);
        JsonObject details = new JsonObject();
        details.add("provider_response", provider);
        details.addProperty("mode", "verify");
        details.addProperty("status", problem == null ? "valid" : "invalid");
        JsonObject o = new JsonObject();
        o.addProperty("status_message", problem == null ? "Email address updated" : problem);
        o.add("email_validation_response_details", details);
        o.addProperty("is_role_email", String.valueOf(role));
        o.addProperty("is_temporary_email", String.valueOf(temporary));
        if (problem == null) {
            m.email = email;
            m.validEmail = true;
            r.ok(o);
        } else {
            r.send(other != null && other != m ? 409 : 400, "application/json; charset=utf-8", Req.GSON.toJson(o));
        }
    }

    static void horoscopeSign(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Integer sign = r.anyInt();
        if (sign == null || sign < 1 || sign > 12) throw new Req.Fail(400, "The sign must be 1 to 12");
        m.zodiacSign = sign;
        Content.status(r, 0);
    }

    static void banId(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Integer ban = r.anyInt();
        if (ban == null) throw new Req.Fail(400, "No banner id");
        m.banId = String.valueOf(ban);
        Content.status(r, 0);
    }

    static void device(Req r, boolean on) throws Exception {
        Store.Member m = r.requireMember();
        String device = r.str("androidToken") + "/" + r.str("providerToken");
        if (on) m.devices.add(device);
        else m.devices.remove(device);
        Content.status(r, 0);
    }
}
