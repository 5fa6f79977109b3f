/*
 * Loads the JSON catalogue into advisors with their reviews, then creates members, tokens,
 * sessions, messages and balances in memory, replaying the catalogue's history for each seeded
 * member. load publishes the new Store as current before seedMembers runs, because the seeding
 * goes through Wallet helpers that reach the store via Store.get() for nextId(). A session's price
 * is minutes times the advisor's fee, rounded to cents, and free minutes apply only to a member's
 * first session with that advisor: a fee of 2.99 for 10 minutes with 3 free gives 29.9 minus 8.97,
 * so 20.93 is charged. Charges and refunds go through Wallet.transaction, which keeps the running
 * balance on each transaction. Sessions, messages, reviews, cards and transactions draw ids from
 * one shared counter, and members draw from a separate one. The collections are plain maps and
 * lists, and StandInServer locks Store.class around the handlers that use them.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** The catalogue loaded from the data file and everything the members do, kept in memory. */
public final class Store {
    static final long DAY = 86_400_000L;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile Store current;
    private static Path source;

    final JsonObject cat;
    final Map<Integer, Advisor> advisors = new LinkedHashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    final Map<String, Integer> socialIds = new HashMap<>();
    final Map<String, Integer> webSessions = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>(), loggly = new ArrayList<>();
    private int nextMember = 5_000_001, nextId = 700_001;

    static Store get() {
        return current;
    }

    /** Reads the catalogue again and forgets all state. */
    static synchronized void load(Path catalogue) throws Exception {
        source = catalogue;
        JsonObject c = JsonParser.parseString(Files.readString(catalogue, StandardCharsets.UTF_8)).getAsJsonObject();
        Store s = new Store(c);
        current = s;
        s.seedMembers();
    }

    static void reload() throws Exception {
        load(source);
    }

    private Store(JsonObject cat) {
        this.cat = cat;
        for (JsonElement e : cat.getAsJsonArray("advisors")) {
            Advisor a = new Advisor(e.getAsJsonObject());
            advisors.put(a.id, a);
        }
        JsonObject reviews = cat.getAsJsonObject("reviews");
        for (Map.Entry<String, JsonElement> e : reviews.entrySet()) {
            Advisor a = advisors.get(Integer.parseInt(e.getKey()));
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                a.reviews.add(review(o.get("member").getAsString(), o.get("rating").getAsInt(), o.get("text").getAsString(),
                        parseIso(o.get("date").getAsString())));
            }
        }
    }

    private void seedMembers() {
        for (JsonElement e : cat.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = newMember(o.get("email").getAsString(), o.get("password").getAsString(), "email", null,
                    System.currentTimeMillis() - o.get("memberForDays").getAsInt() * DAY);
            m.firstName = o.get("firstName").getAsString();
            m.lastName = o.get("lastName").getAsString();
            m.validEmail = true;
            m.siteId = o.get("siteId").getAsString();
            m.zodiacSign = o.get("zodiacSign").getAsInt();
            for (JsonElement c : o.getAsJsonArray("cards")) Wallet.addCard(m, c.getAsJsonObject());
            // deposits and sessions in the order they happened, so each transaction holds the balance of its time
            for (JsonElement h : o.getAsJsonArray("history")) {
                JsonObject ho = h.getAsJsonObject();
                long time = System.currentTimeMillis() - ho.get("daysAgo").getAsInt() * DAY;
                if (ho.has("amount")) {
                    Wallet.addFunds(m, m.cards.get(ho.get("card").getAsInt()), ho.get("amount").getAsDouble(), time);
                    continue;
                }
                List<String[]> lines = new ArrayList<>();
                for (JsonElement l : ho.getAsJsonArray("transcript"))
                    lines.add(new String[]{l.getAsJsonArray().get(0).getAsString(), l.getAsJsonArray().get(1).getAsString()});
                addSession(m.id, ho.get("expertId").getAsInt(), ho.get("minutes").getAsInt(), ho.get("type").getAsInt(),
                        ho.has("cancelled") && ho.get("cancelled").getAsBoolean(), lines, time);
            }
            for (JsonElement f : o.getAsJsonArray("favourites")) m.favourites.put(f.getAsInt(), m.registered);
            for (JsonElement x : o.getAsJsonArray("messages")) {
                JsonObject mo = x.getAsJsonObject();
                addMessage(m, mo.get("expertId").getAsInt(), mo.get("fromExpert").getAsBoolean(),
                        mo.get("text").getAsString(), System.currentTimeMillis() - mo.get("daysAgo").getAsInt() * DAY);
            }
        }
    }

    int nextId() {
        return nextId++;
    }

    // ---- members and tokens

    Member newMember(String email, String password, String login, String socialId, long registered) {
        Member m = new Member(nextMember++, registered);
        m.email = email;
        m.login = login;
        if (password != null) {
            m.salt = token().substring(0, 16);
            m.passwordHash = hash(m.salt, password);
        }
        if (socialId != null) socialIds.put(socialId, m.id);
        JsonObject subs = cat.getAsJsonObject("defaultSubscriptions");
        for (String k : subs.getAsJsonObject("push").keySet()) m.push.put(k, subs.getAsJsonObject("push").get(k).getAsBoolean());
        for (String k : subs.getAsJsonObject("email").keySet()) m.email_.put(k, subs.getAsJsonObject("email").get(k).getAsBoolean());
        members.put(m.id, m);
        return m;
    }

    Member memberByEmail(String email) {
        for (Member m : members.values()) if (m.email != null && m.email.equalsIgnoreCase(email)) return m;
        return null;
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String token() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A new access token for the member (and a refresh token when none is given), as the token reply's keys. */
    JsonObject issueTokens(Member m, String refreshToken) {
        JsonObject t = cat.getAsJsonObject("tokens");
        long now = System.currentTimeMillis(), life = t.get("accessSeconds").getAsLong() * 1000;
        String at = token();
        access.put(at, new Token(m.id, now + life));
        if (refreshToken == null) refreshToken = token();
        refresh.put(refreshToken, new Token(m.id, now + t.get("refreshDays").getAsLong() * DAY));
        SimpleDateFormat f = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", at);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", life / 1000);
        o.addProperty("refresh_token", refreshToken);
        o.addProperty("as:client_id", "nativeApp");
        o.addProperty("issued", now);
        o.addProperty(".issued", f.format(new Date(now)));
        o.addProperty("expires", now + life);
        o.addProperty(".expires", f.format(new Date(now + life)));
        return o;
    }

    Member memberByAccessToken(String t) {
        Token k = access.get(t);
        return k == null || k.expires <= System.currentTimeMillis() ? null : members.get(k.memberId);
    }

    /** The refresh token's member, or null when it is unknown, revoked or expired. */
    Member memberByRefreshToken(String t) {
        Token k = t == null ? null : refresh.get(t);
        return k == null || k.expires <= System.currentTimeMillis() ? null : members.get(k.memberId);
    }

    void revokeTokens(int memberId) {
        access.values().removeIf(t -> t.memberId == memberId);
        refresh.values().removeIf(t -> t.memberId == memberId);
    }

    void expireTokens(boolean alsoRefresh) {
        long past = System.currentTimeMillis() - 1;
        access.values().forEach(t -> t.expires = past);
        if (alsoRefresh) refresh.values().forEach(t -> t.expires = past);
    }

    // ---- sessions, messages, reviews

    /** Records a finished session: charges the balance (free minutes first), adds its transaction, transcript and, if cancelled, the refund. */
    public Session addSession(int memberId, int expertId, int minutes, int type, boolean cancelled, List<String[]> lines, long time) {
        return addSession(nextId(), memberId, expertId, minutes, type, cancelled, lines, time);
    }

    /** A session under a given id (a chat keeps the id the chat server gave it). */
    Session addSession(int id, int memberId, int expertId, int minutes, int type, boolean cancelled, List<String[]> lines, long time) {
        Member m = members.get(memberId);
        Advisor a = advisors.get(expertId);
        boolean first = m.sessions.stream().noneMatch(s -> s.expertId == expertId);
        Session s = new Session(id, expertId, time, minutes, type);
        s.fee = a.fee;
        s.freeMinutes = first ? Math.min(a.freeMinutes, minutes) : 0;
        s.subtotal = round(minutes * a.fee);
        s.freeDiscount = round(s.freeMinutes * a.fee);
        s.total = round(s.subtotal - s.freeDiscount);
        for (String[] l : lines) s.transcript.add(new String[]{String.valueOf(l[0].equals("m") ? memberId : expertId), l[1]});
        m.sessions.add(s);
        String label = type == 1 ? "Phone session" : type == 2 ? "Email reading" : "Chat session";
        if (s.total > 0) Wallet.transaction(m, time, label + " with " + a.name, "SessionCharge", -s.total, null);
        if (cancelled) {
            s.cancelled = true;
            if (s.total > 0) Wallet.transaction(m, time + 60_000, "Refund: " + label.toLowerCase() + " with " + a.name, "SessionRefund", s.total, null);
        }
        return s;
    }

    Msg addMessage(Member m, int expertId, boolean fromExpert, String text, long time) {
        Advisor a = advisors.get(expertId);
        Msg msg = new Msg(nextId(), expertId, fromExpert, text, time, !fromExpert && a.available());
        if (!fromExpert) msg.read = time;
        m.messages.add(msg);
        return msg;
    }

    JsonObject review(String member, int rating, String text, long time) {
        JsonObject r = new JsonObject();
        r.addProperty("Id", nextId());
        r.addProperty("Rating", rating);
        r.addProperty("MemberName", member);
        r.addProperty("Date", iso(time).substring(0, 10));
        r.addProperty("Review", text);
        r.addProperty("DateTime", iso(time));
        return r;
    }

    // ---- texts and dates

    String text(String key) {
        JsonElement e = cat.getAsJsonObject("texts").get(key);
        return e == null ? key : e.getAsString();
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String iso(long t) {
        return utc("yyyy-MM-dd'T'HH:mm:ss").format(new Date(t));
    }

    static String isoMillis(long t) {
        return utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date(t));
    }

    static long parseIso(String s) {
        try {
            return utc("yyyy-MM-dd'T'HH:mm:ss").parse(s).getTime();
        } catch (Exception e) {
            throw new IllegalArgumentException(s);
        }
    }

    static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    // ---- the kept records

    static final class Token {
        final int memberId;
        long expires;

        Token(int memberId, long expires) {
            this.memberId = memberId;
            this.expires = expires;
        }
    }

    static final class Advisor {
        final int id, freeMinutes, mainCategory;
        final String name, seo, title, description, style, tools, testimonial, registered;
        final List<Integer> categories = new ArrayList<>();
        final boolean phone;
        final List<JsonObject> reviews = new ArrayList<>();
        int status, ratings;
        double fee, rating;

        Advisor(JsonObject o) {
            id = o.get("id").getAsInt();
            name = o.get("name").getAsString();
            seo = o.get("seo").getAsString();
            title = o.get("title").getAsString();
            description = o.get("description").getAsString();
            style = o.get("style").getAsString();
            tools = o.get("tools").getAsString();
            testimonial = o.get("testimonial").getAsString();
            registered = o.get("registered").getAsString();
            for (JsonElement c : o.getAsJsonArray("categories")) categories.add(c.getAsInt());
            mainCategory = categories.get(0);
            phone = o.get("phone").getAsBoolean();
            freeMinutes = o.get("freeMinutes").getAsInt();
            status = o.get("status").getAsInt();
            fee = o.get("fee").getAsDouble();
            rating = o.get("rating").getAsDouble();
            ratings = o.get("ratings").getAsInt();
        }

        /** Status 1, 4 or 5: reachable now by chat or phone. */
        boolean available() {
            return status == 1 || status == 4 || status == 5;
        }
    }

    static final class Member {
        final int id;
        final long registered;
        final String guid = java.util.UUID.randomUUID().toString();
        String email, salt, passwordHash, login, firstName = "", lastName = "", banId = "0", irId = "0", siteId = "";
        JsonObject tracking = new JsonObject();
        int zodiacSign, tierId;
        boolean vip, validEmail, active = true;
        double balance, discountBalance, reservation;
        final List<Card> cards = new ArrayList<>();
        final List<Tx> txs = new ArrayList<>();
        final List<Session> sessions = new ArrayList<>();
        final Map<Integer, Long> favourites = new LinkedHashMap<>();
        final Set<Integer> notifyMe = new HashSet<>();
        final List<Msg> messages = new ArrayList<>();
        final Map<String, Boolean> push = new LinkedHashMap<>(), email_ = new LinkedHashMap<>();
        final Map<String, Integer> groups = new HashMap<>();
        final Set<String> devices = new HashSet<>();

        Member(int id, long registered) {
            this.id = id;
            this.registered = registered;
        }
    }

    static final class Card {
        final int id, month, year;
        final String type, last4;
        final JsonObject address;
        boolean refill;
        int refillMinutes;

        Card(int id, String type, String last4, int month, int year, JsonObject address) {
            this.id = id;
            this.type = type;
            this.last4 = last4;
            this.month = month;
            this.year = year;
            this.address = address;
        }
    }

    static final class Tx {
        final int id;
        final long time;
        final String text, subType, cardLast4, cardType;
        final double amount, balance;

        Tx(int id, long time, String text, String subType, double amount, double balance, Card card) {
            this.id = id;
            this.time = time;
            this.text = text;
            this.subType = subType;
            this.amount = amount;
            this.balance = balance;
            this.cardLast4 = card == null ? "" : card.last4;
            this.cardType = card == null ? "" : card.type;
        }
    }

    public static final class Session {
        public final int id, expertId, minutes, type;
        public final long time;
        double fee, subtotal, freeDiscount, total;
        int freeMinutes, rating = -1;
        boolean cancelled;
        /** Lines of the transcript: speaker id (member or advisor) and text. */
        final List<String[]> transcript = new ArrayList<>();

        Session(int id, int expertId, long time, int minutes, int type) {
            this.id = id;
            this.expertId = expertId;
            this.time = time;
            this.minutes = minutes;
            this.type = type;
        }
    }

    static final class Msg {
        final int id, expertId;
        final boolean fromExpert, whileOnline;
        final String text;
        final long time;
        long read;

        Msg(int id, int expertId, boolean fromExpert, String text, long time, boolean whileOnline) {
            this.id = id;
            this.expertId = expertId;
            this.fromExpert = fromExpert;
            this.text = text;
            this.time = time;
            this.whileOnline = whileOnline;
        }
    }
}
