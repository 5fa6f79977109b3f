/*
 * Registers routes that read a signed-in member's messages, sessions, transactions and transcripts
 * from the Store and return them a page at a time. The inbox keeps each advisor's latest message,
 * and a conversation stamps the read time on the unread messages it returns. Before
 * Store.addMessage stores a message, send checks the daily quota through messagesLeft. Sessions,
 * transactions and transcripts are sorted newest first before a page is cut. PageNum and offset
 * count from 0, while start and pageNum count from 1. Most replies carry a status and an errors
 * array built by result.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Messages with advisors and their daily quota, sessions, transcripts and the transaction history. */
final class Activity {

    static void register() {
        StandInServer.route("POST /member/instantmessages/getinboxconversations", Activity::inbox);
        StandInServer.route("POST /member/instantmessages/getconversationmessages", Activity::conversation);
        StandInServer.route("POST /member/instantmessages/sendmessage", Activity::send);
        StandInServer.route("POST /member/instantmessages/getnumberofclientlimitedmessagesleft", Activity::messagesLeft);
        StandInServer.route("POST /member/instantmessages/countunreadinboxconversations", Activity::unread);
        StandInServer.route("POST /session/session/getmembersessiondata", Activity::sessions);
        StandInServer.route("POST /session/session/getcancelledsessionoriginaldata", Activity::cancelledSession);
        StandInServer.route("POST /billing/transactions/gettransactionsdata", Activity::transactions);
        StandInServer.route("POST /member/transcript/gettranscript", Activity::transcripts);
        StandInServer.prefix("POST /member/transcript/gettranscript/", Activity::transcript);
        StandInServer.route("POST /member/transcript/getlasttranscript", Activity::lastTranscript);
    }

    private static JsonObject result(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("errors", new JsonArray());
        return o;
    }

    // ---- messages

    static void inbox(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Map<Integer, Store.Msg> latest = new LinkedHashMap<>();
        for (Store.Msg x : m.messages) latest.merge(x.expertId, x, (a, b) -> b.time >= a.time ? b : a);
        List<Store.Msg> list = latest.values().stream().sorted(Comparator.comparingLong((Store.Msg x) -> -x.time)).collect(Collectors.toList());
        int size = Math.max(1, r.num(30, "PageSize")), from = Math.max(0, r.num(0, "PageNum")) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Store.Msg x = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("expertID", x.expertId);
            o.addProperty("aliasName", Store.get().advisors.get(x.expertId).name);
            o.addProperty("content", x.text);
            o.addProperty("status", x.read > 0 ? 1 : 0);
            o.addProperty("isExpertMessage", x.fromExpert);
            o.addProperty("createDate", Store.isoMillis(x.time));
            out.add(o);
        }
        JsonObject o = result(0);
        o.add("messages", out);
        o.addProperty("conversationsCount", list.size());
        r.ok(o);
    }

    /** One conversation, newest first; reading it marks the advisor's messages read. */
    static void conversation(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Advisor a = Experts.advisor(r.str("DestinationMemberID"));
        List<Store.Msg> list = m.messages.stream().filter(x -> x.expertId == a.id)
                .sorted(Comparator.comparingLong((Store.Msg x) -> -x.time)).collect(Collectors.toList());
        int size = Math.max(1, r.num(30, "PageSize")), from = Math.max(0, r.num(0, "PageNum")) * size;
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Store.Msg x = list.get(i);
            if (x.read == 0) x.read = now;
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("memberID", m.id);
            o.addProperty("expertID", a.id);
            o.addProperty("isKasambaExpert", true);
            o.addProperty("content", x.text);
            o.addProperty("status", 1);
            o.addProperty("isExpertMessage", x.fromExpert);
            o.addProperty("site", m.siteId.matches("\\d+") ? Integer.parseInt(m.siteId) : 0);
            o.addProperty("readDate", Store.isoMillis(x.read));
            o.addProperty("createDate", Store.isoMillis(x.time));
            out.add(o);
        }
        JsonObject o = result(0);
        o.add("messages", out);
        r.ok(o);
    }

    /** Messages sent today to this advisor while the advisor was available; those are limited by the daily quota. */
    static int messagesLeft(Store.Member m, Store.Advisor a) {
        long today = System.currentTimeMillis() / Store.DAY;
        long used = m.messages.stream().filter(x -> x.expertId == a.id && !x.fromExpert && x.whileOnline && x.time / Store.DAY == today).count();
        return (int) Math.max(0, Store.get().cat.get("dailyMessageQuota").getAsInt() - used);
    }

    /** Status as MessageResponseStatus: 0 sent, 1 quota used up, 3 empty or too long, 5 no such advisor. */
    static void send(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Advisor a;
        try {
            a = Experts.advisor(r.str("toDestinationID"));
        } catch (Req.Fail f) {
            r.ok(failed(5, "The advisor does not exist"));
            return;
        }
        String text = r.str("content");
        if (text == null || text.isBlank() || text.length() > 2000) {
            r.ok(failed(3, "The message must hold 1 to 2000 characters"));
            return;
        }
        if (a.available() && messagesLeft(m, a) == 0) {
            r.ok(failed(1, "No messages left today while the advisor is available"));
            return;
        }
        Store.get().addMessage(m, a.id, false, text, System.currentTimeMillis());
        r.ok(result(0));
    }

    private static JsonObject failed(int status, String error) {
        JsonObject o = result(status);
        o.getAsJsonArray("errors").add(error);
        return o;
    }

    static void messagesLeft(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject o = result(0);
        o.addProperty("numberOfClientLimitedMessagesLeft", messagesLeft(m, Experts.advisor(r.str("DestinationMemberID"))));
        r.ok(o);
    }

    /** The number of conversations holding an unread advisor message, as plain text. */
    static void unread(Req r) throws Exception {
        Store.Member m = r.requireMember();
        long n = m.messages.stream().filter(x -> x.fromExpert && x.read == 0).map(x -> x.expertId).distinct().count();
        r.send(200, "text/plain; charset=utf-8", String.valueOf(n));
    }

    // ---- sessions and transactions

    static JsonObject session(Store.Session s, boolean asCancelled) {
        JsonObject o = new JsonObject();
        o.addProperty("expertId", s.expertId);
        o.addProperty("expertName", Store.get().advisors.get(s.expertId).name);
        o.addProperty("sessionID", s.id);
        o.addProperty("eventTime", Store.iso(s.time));
        o.addProperty("sessionLengthInMinutes", s.minutes);
        o.addProperty("feePerMinute", s.fee);
        o.addProperty("sessionType", s.type);
        o.addProperty("subtotalFee", s.subtotal);
        o.addProperty("discount", 0.0);
        o.addProperty("numberOfFreeMinutes", s.freeMinutes);
        o.addProperty("freeMinutesDiscount", s.freeDiscount);
        o.addProperty("totalFee", asCancelled ? 0.0 : s.total);
        o.addProperty("isCancelled", asCancelled);
        o.addProperty("isSale", false);
        o.addProperty("saleId", 0);
        o.addProperty("sessionRating", s.rating);
        o.addProperty("currencySymbol", "$");
        return o;
    }

    /** start counts from 1. */
    static void sessions(Req r) throws Exception {
        Store.Member m = r.requireMember();
        List<Store.Session> list = m.sessions.stream().sorted(Comparator.comparingLong((Store.Session s) -> -s.time)).collect(Collectors.toList());
        int from = Math.max(0, r.num(1, "start", "startIndex") - 1), count = Math.max(0, r.num(40, "count", "amount"));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + count); i++) out.add(session(list.get(i), list.get(i).cancelled));
        JsonObject o = result(0);
        o.addProperty("isEndOfResults", from + count >= list.size());
        o.add("memberSessionDataCollection", out);
        r.ok(o);
    }

    static void cancelledSession(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Session s = owned(m, r.num(0, "sessionId", "sessionID"));
        if (!s.cancelled) throw new Req.Fail(404, "Session " + s.id + " was not cancelled");
        JsonObject o = result(0);
        o.add("memberSessionData", session(s, false));
        r.ok(o);
    }

    static Store.Session owned(Store.Member m, int id) throws Req.Fail {
        for (Store.Session s : m.sessions) if (s.id == id) return s;
        throw new Req.Fail(404, "No session " + id);
    }

    /** offset counts from 0; newest first. */
    static void transactions(Req r) throws Exception {
        Store.Member m = r.requireMember();
        List<Store.Tx> list = m.txs.stream().sorted(Comparator.comparingLong((Store.Tx t) -> -t.time)).collect(Collectors.toList());
        int from = Math.max(0, r.num(0, "offset", "startIndex", "start")), count = Math.max(0, r.num(20, "count", "amount", "pageSize"));
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + count); i++) {
            Store.Tx t = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("transactionTypeText", t.text);
            o.addProperty("transactionSubType", t.subType);
            o.addProperty("balance", t.balance);
            o.addProperty("transactionAmount", t.amount);
            o.addProperty("transactionEpochTimeMs", t.time);
            o.addProperty("creditCardFourDigits", t.cardLast4);
            o.addProperty("currencyISOCode", "USD");
            o.addProperty("creditCardType", t.cardType);
            o.addProperty("transactionId", t.id);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalTransactionsCount", list.size());
        o.add("transactions", out);
        r.ok(o);
    }

    // ---- transcripts

    /** pageNum counts from 1. Status 0 ok, 3 the member has none, 4 none on this page. */
    static void transcripts(Req r) throws Exception {
        Store.Member m = r.requireMember();
        List<Store.Session> list = m.sessions.stream().filter(s -> !s.transcript.isEmpty())
                .sorted(Comparator.comparingLong((Store.Session s) -> -s.time)).collect(Collectors.toList());
        int size = Math.max(1, r.num(40, "pageSize")), from = (Math.max(1, r.num(1, "pageNum")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            Store.Session s = list.get(i);
            JsonObject expert = new JsonObject();
            expert.addProperty("expertId", s.expertId);
            expert.addProperty("expertName", Store.get().advisors.get(s.expertId).name);
            expert.addProperty("imageUrl", "http://images.site.example/experts-pictures/big/pic" + s.expertId + ".jpg");
            expert.addProperty("smallImageUrl", "http://images.site.example/experts-pictures/small/pic" + s.expertId + ".jpg");
            JsonObject o = new JsonObject();
            o.addProperty("sessionId", s.id);
            o.addProperty("sessionDate", s.time);
            o.add("expert", expert);
            out.add(o);
        }
        JsonObject o = result(list.isEmpty() ? 3 : out.size() == 0 ? 4 : 0);
        o.add("transcripts", out);
        o.addProperty("conversationCount", list.size());
        r.ok(o);
    }

    static JsonObject transcriptOf(Store.Session s) {
        JsonArray lines = new JsonArray();
        for (String[] l : s.transcript) {
            JsonObject o = new JsonObject();
            o.addProperty("text", l[1]);
            o.addProperty("speakerId", Integer.parseInt(l[0]));
            lines.add(o);
        }
        JsonObject t = new JsonObject();
        t.addProperty("sessionDate", s.time);
        t.add("transcrip", lines);
        JsonObject o = result(s.transcript.isEmpty() ? 3 : 0);
        o.add("transcript", t);
        return o;
    }

    static void transcript(Req r) throws Exception {
        Store.Member m = r.requireMember();
        int id;
        try {
            id = Integer.parseInt(r.tail);
        } catch (NumberFormatException e) {
            throw new Req.Fail(404, "No session " + r.tail);
        }
        r.ok(transcriptOf(owned(m, id)));
    }

    /** The transcript of the member's latest session with the advisor named in the body. */
    static void lastTranscript(Req r) throws Exception {
        Store.Member m = r.requireMember();
        String id = r.str("expertId", "ExpertId", "expertID", "destinationExpertId");
        Store.Advisor a = Experts.advisor(id != null ? id : String.valueOf(r.anyInt()));
        List<Store.Session> with = new ArrayList<>();
        for (Store.Session s : m.sessions) if (s.expertId == a.id && !s.transcript.isEmpty()) with.add(s);
        with.sort(Comparator.comparingLong(s -> -s.time));
        if (with.isEmpty()) {
            JsonObject t = new JsonObject();
            t.addProperty("sessionDate", 0);
            t.add("transcrip", new JsonArray());
            JsonObject o = result(3);
            o.add("transcript", t);
            r.ok(o);
        } else {
            r.ok(transcriptOf(with.get(0)));
        }
    }
}
