package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/** Configuration, texts, remote config, horoscopes, A/B groups, notification settings, tracked events, Loggly lines and tracked links. */
final class Content {
    /** The push setting numbers the app sends (SettingsOptions), 6 being the session summary. */
    private static final String[] SETTINGS = {null, "followAdvisor", "dailyHoroscope", "weeklyHoroscope", "monthlyLoveHoroscope", "monthlyCareerHoroscope", "sessionSummary"};
    static final int EMAIL_TYPE = 4;

    static void register() {
        StandInServer.route("GET /clientconfiguration", Content::configuration);
        StandInServer.route("GET /resources", Content::texts);
        // Firebase Remote Config's values (the SDK stand-in's host): each key's value as text
        StandInServer.route("GET /remote-config", r -> {
            // Here the values come back as one flat object of strings from a plain GET; the
            // Firebase Remote Config REST fetch is a POST whose answer holds the values under
            // entries, next to a state field.
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : Store.get().cat.getAsJsonObject("remoteConfig").entrySet()) o.addProperty(e.getKey(), e.getValue().getAsString());
            r.ok(o);
        });
        StandInServer.route("POST /marketing/horoscopes/getallmarketinghoroscopesrequest", Content::horoscopes);
        StandInServer.route("POST /member/tests/gettestgroupnumber", Content::testGroup);
        StandInServer.route("POST /member/members/getabtestgroup", Content::memberTestGroup);
        StandInServer.route("GET /member/notification/getsubscriptionsettingsbypush", r -> settings(r, false));
        StandInServer.route("GET /member/notification/getsubscriptionsettingsbytype", r -> settings(r, r.num(0, "notificationSubscriptionType") == EMAIL_TYPE));
        StandInServer.route("POST /member/notification/updatesubscriptionsettingbypush", Content::updatePush);
        StandInServer.route("POST /member/notification/updatesubscriptionsetting", Content::updateSetting);
        StandInServer.route("POST /member/subscriptions/getemailsubscriptions", Content::emailSubscriptions);
        StandInServer.route("POST /member/subscriptions/updateemailsubscription", Content::updateEmail);
        for (String p : new String[]{"/member/tracking/addnewevent", "/member/tracking/addregistrationmetadata", "/member/tracking/addregistrationuseragentdetails",
                "/member/tracking/addsessionmetadata", "/member/tracking/addsessionuseragentdetails", "/member/native/triggerappactive"})
            StandInServer.route("POST " + p, Content::track);
        StandInServer.prefix("POST /inputs/", Content::loggly);
        // the app's link service (a host with the package name in it): a tracked link goes on to its target
        StandInServer.route("GET /link", r -> {
            r.ex.getResponseHeaders().add("Location", String.valueOf(r.str("to")));
            r.send(302, null, null);
        });
    }

    static void status(Req r, int status) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("errors", new JsonArray());
        r.ok(o);
    }

    static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) if (e.getAsString().equalsIgnoreCase(s)) return true;
        return false;
    }

    static void record(Req r, String type, Store.Member m, JsonElement body) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("path", r.path);
        e.addProperty("host", r.header("Host"));
        e.addProperty("memberId", m == null ? null : m.id);
        e.addProperty("time", System.currentTimeMillis());
        e.add("body", body);
        Store.get().events.add(e);
    }

    static void configuration(Req r) throws Exception {
        JsonObject all = Store.get().cat.getAsJsonObject("configuration");
        String client = String.valueOf(r.str("clientType"));
        if (!all.has(client)) throw new Req.Fail(400, "Unknown client type " + client);
        JsonObject o = new JsonObject();
        o.add("Configuration", all.get(client));
        r.ok(o);
    }

    static void texts(Req r) throws Exception {
        if (!"Mobile".equals(r.str("appName"))) throw new Req.Fail(404, "No texts for application " + r.str("appName"));
        JsonObject strings = new JsonObject();
        strings.add("Strings", Store.get().cat.getAsJsonObject("texts"));
        JsonObject lang = new JsonObject();
        lang.add("En-US", strings);
        JsonObject o = new JsonObject();
        o.add("LanguageTranslation", lang);
        r.ok(o);
    }

    /** The forecasts current at epochTime (seconds): each sign gets the pool's text for that day, week or month, in turn. */
    static void horoscopes(Req r) throws Exception {
        String epoch = r.str("epochTime");
        LocalDate day = epoch == null ? LocalDate.now(ZoneOffset.UTC)
                : Instant.ofEpochSecond(Long.parseLong(epoch)).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        DateTimeFormatter d = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        JsonObject pools = Store.get().cat.getAsJsonObject("horoscopes"), o = new JsonObject();
        o.add("daily", period(pools.getAsJsonArray("daily"), day.toEpochDay(), day.format(d)));
        o.add("weekly", period(pools.getAsJsonArray("weekly"), monday.toEpochDay() / 7,
                monday.format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)) + " - " + monday.plusDays(6).format(d)));
        String month = day.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH));
        long monthIndex = day.getYear() * 12L + day.getMonthValue();
        o.add("monthlyLove", period(pools.getAsJsonArray("monthlyLove"), monthIndex, month));
        o.add("monthlyCareer", period(pools.getAsJsonArray("monthlyCareer"), monthIndex, month));
        r.ok(o);
    }

    private static JsonObject period(JsonArray pool, long index, String displayDate) {
        JsonArray list = new JsonArray();
        for (int sign = 1; sign <= 12; sign++) {
            JsonObject h = new JsonObject();
            h.addProperty("sign", sign);
            h.addProperty("description", pool.get((int) ((index + sign * 7L) % pool.size())).getAsString());
            list.add(h);
        }
        JsonObject o = new JsonObject();
        o.addProperty("displayDate", displayDate);
        o.add("horoscopes", list);
        return o;
    }

    /** A member (or, for a guest, the site) keeps the group first drawn for a test; shares come from the catalogue. */
    static int group(Store.Member m, String key, JsonArray groups, String site) {
        if (m != null && m.groups.containsKey(key)) return m.groups.get(key);
        int g = groups.get(Math.floorMod((key + "/" + (m == null ? site : String.valueOf(m.id))).hashCode(), groups.size())).getAsInt();
        if (m != null) m.groups.put(key, g);
        return g;
    }

    static void testGroup(Req r) throws Exception {
        Store.Member m = r.member();
        String name = String.valueOf(r.str("testName"));
        JsonObject tests = Store.get().cat.getAsJsonObject("abTests");
        if (!tests.has(name)) {
            r.error(400, "1", "No test named " + name);
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("testGroupNumber", group(m, name, tests.getAsJsonArray(name), String.valueOf(r.str("siteId"))));
        o.addProperty("status", 0);
        r.ok(o);
    }

    static void memberTestGroup(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Integer test = r.anyInt();
        JsonObject tests = Store.get().cat.getAsJsonObject("memberTests");
        JsonObject o = new JsonObject();
        if (test == null || !tests.has(String.valueOf(test))) {
            o.addProperty("isNewAssign", false);
            o.addProperty("selectedTestGroupId", -1);
            o.addProperty("status", 1);
        } else {
            boolean fresh = !m.groups.containsKey("#" + test);
            o.addProperty("isNewAssign", fresh);
            o.addProperty("selectedTestGroupId", group(m, "#" + test, tests.getAsJsonArray(String.valueOf(test)), ""));
            o.addProperty("status", 0);
        }
        o.add("errors", new JsonArray());
        r.ok(o);
    }

    /** Push settings, or with type 4 the email ones under the same names (sessionSummary = readingSummary). */
    static void settings(Req r, boolean email) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject s = new JsonObject();
        for (int i = 1; i < SETTINGS.length; i++) {
            String k = SETTINGS[i];
            s.addProperty(k, email ? m.email_.get(k.equals("sessionSummary") ? "readingSummary" : k) : m.push.get(k));
        }
        JsonObject o = new JsonObject();
        o.add("subscriptionSettings", s);
        r.ok(o);
    }

    static void updatePush(Req r) throws Exception {
        Store.Member m = r.requireMember();
        int setting = r.num(0, "subscriptionSetting");
        String value = r.str("value");
        if (setting < 1 || setting >= SETTINGS.length || value == null) {
            status(r, 2);
            return;
        }
        m.push.put(SETTINGS[setting], Boolean.parseBoolean(value));
        status(r, 0);
    }

    static void updateSetting(Req r) throws Exception {
        Store.Member m = r.requireMember();
        int setting = r.num(0, "subscriptionSetting", "subscriptionSettingType", "setting");
        String value = r.str("value", "isSubscribed", "isEnabled");
        if (setting < 1 || setting >= SETTINGS.length || value == null) throw new Req.Fail(400, "Unknown setting " + setting);
        String k = SETTINGS[setting];
        if (r.num(0, "notificationSubscriptionType", "subscriptionType") == EMAIL_TYPE) m.email_.put(k.equals("sessionSummary") ? "readingSummary" : k, Boolean.parseBoolean(value));
        else m.push.put(k, Boolean.parseBoolean(value));
        r.send(204, null, null);
    }

    static void emailSubscriptions(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject s = new JsonObject();
        m.email_.forEach(s::addProperty);
        JsonObject o = new JsonObject();
        o.add("subscriptions", s);
        r.ok(o);
    }

    static void updateEmail(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject s = r.json.has("subscriptions") ? r.json.getAsJsonObject("subscriptions") : new JsonObject();
        for (String k : s.keySet()) if (!m.email_.containsKey(k)) throw new Req.Fail(400, "Unknown subscription " + k);
        for (Map.Entry<String, JsonElement> e : s.entrySet()) m.email_.put(e.getKey(), e.getValue().getAsBoolean());
        r.send(204, null, null);
    }

    static void track(Req r) throws Exception {
        Store.Member m = r.member();
        record(r, r.path.substring(r.path.lastIndexOf('/') + 1), m, r.json);
        status(r, 0);
    }

    /** A Loggly line: /inputs/<customer token>/tag/<tags>. */
    static void loggly(Req r) throws Exception {
        String[] p = r.tail.split("/", 3);
        JsonObject e = new JsonObject();
        e.addProperty("token", p[0]);
        e.addProperty("tag", p.length > 2 ? p[2] : "");
        e.addProperty("time", System.currentTimeMillis());
        String b = r.body.trim();
        e.add("body", b.startsWith("{") || b.startsWith("[") ? JsonParser.parseString(b) : new com.google.gson.JsonPrimitive(b));
        Store.get().loggly.add(e);
        JsonObject o = new JsonObject();
        o.addProperty("response", "ok");
        r.ok(o);
    }
}
