/*
 * Serves a member's balance, card list, auto-refill setting and deposits, plus a web billing page
 * on which cards are added. Every balance change in this file goes through transaction, which
 * rounds the new balance and records it on the new Tx. Card ids are looked up only among the
 * requesting member's cards, and an unknown id answers 404. On the web side, webLogin trades a
 * refresh token for a cookie session and redirects to returnUrl. page then shows the form, and
 * addCardForm checks the number with Luhn, the security code and the expiry before calling
 * addCard. result answers with a note and a script that passes the event to the app's
 * interfaceObject bridge when one is present.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Balance, cards, auto-refill, deposits, and the web billing page through which cards are added. */
final class Wallet {
    private static final String[] ADDRESS = {"address", "city", "zip", "country", "state", "phone"};

    static void register() {
        StandInServer.route("POST /member/members/getmemberbalance", Wallet::balance);
        StandInServer.route("GET /member/credit-cards", Wallet::cards);
        StandInServer.prefix("PUT /member/credit-cards/", Wallet::refill);
        StandInServer.route("PUT /member/balance", Wallet::deposit);
        StandInServer.route("POST /authentication/login-and-redirect.ashx", Wallet::webLogin);
        StandInServer.route("GET /pages/billing/quick-payment.aspx", Wallet::page);
        StandInServer.route("POST /pages/billing/quick-payment.aspx", Wallet::addCardForm);
    }

    static void transaction(Store.Member m, long time, String text, String subType, double amount, Store.Card card) {
        m.balance = Store.round(m.balance + amount);
        m.txs.add(new Store.Tx(Store.get().nextId(), time, text, subType, amount, m.balance, card));
    }

    static void addFunds(Store.Member m, Store.Card card, double amount, long time) {
        transaction(m, time, "Funds added", "CreditCardDeposit", amount, card);
    }

    /** A card from the number the page was given: its type from the number's prefix, only the last four digits kept. */
    static Store.Card addCard(Store.Member m, JsonObject f) {
        String number = f.get("cardNumber").getAsString().replaceAll("[\\s-]", "");
        String type = number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "MasterCard"
                : number.matches("3[47].*") ? "AMEX" : number.matches("6011.*|65.*") ? "Discover" : number.matches("3[068].*") ? "Diners" : "Visa";
        JsonObject address = new JsonObject();
        for (String k : ADDRESS) address.addProperty(k, f.has(k) ? f.get(k).getAsString() : "");
        Store.Card c = new Store.Card(Store.get().nextId(), type, number.substring(number.length() - 4),
                Integer.parseInt(f.get("expMonth").getAsString()), Integer.parseInt(f.get("expYear").getAsString()), address);
        m.cards.add(c);
        return c;
    }

    static boolean expired(Store.Card c) {
        return YearMonth.of(c.year, c.month).isBefore(YearMonth.now(ZoneOffset.UTC));
    }

    static void balance(Req r) throws Exception {
        Store.Member m = r.requireMember();
        JsonObject o = new JsonObject();
        o.addProperty("balance", m.balance);
        o.addProperty("discountBalance", m.discountBalance);
        o.addProperty("reservation", m.reservation);
        o.addProperty("currencyISOCode", "USD");
        r.ok(o);
    }

    /** filter=refill: only the auto-refill card; orderby=transactions: the most used cards first. */
    static void cards(Req r) throws Exception {
        Store.Member m = r.requireMember();
        List<Store.Card> list = new ArrayList<>();
        for (Store.Card c : m.cards) if (!"refill".equals(r.str("filter")) || c.refill) list.add(c);
        if ("transactions".equals(r.str("orderby")))
            list.sort(Comparator.comparingLong((Store.Card c) -> -m.txs.stream().filter(t -> t.cardLast4.equals(c.last4) && t.cardType.equals(c.type)).count())
                    .thenComparingInt(c -> -c.id));
        JsonArray out = new JsonArray();
        for (Store.Card c : list) {
            JsonObject expiry = new JsonObject();
            expiry.addProperty("month", c.month);
            expiry.addProperty("year", c.year);
            JsonObject refill = new JsonObject();
            refill.addProperty("is_enabled", c.refill);
            refill.addProperty("number_of_minutes", c.refillMinutes);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("credit_card_type", c.type);
            o.addProperty("last_4_digits", c.last4);
            o.addProperty("cvc_status", expired(c) ? 0 : 1);
            o.addProperty("token_type", 0);
            o.add("expiry", expiry);
            o.add("address", c.address);
            o.add("refill_data", refill);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("credit_cards", out);
        r.ok(o);
    }

    static Store.Card card(Store.Member m, int id) throws Req.Fail {
        for (Store.Card c : m.cards) if (c.id == id) return c;
        throw new Req.Fail(404, "No card " + id);
    }

    /** One card refills at most: enabling it turns refill off on the others. */
    static void refill(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Card c = card(m, r.tail.matches("\\d{1,9}") ? Integer.parseInt(r.tail) : -1);
        JsonObject d = r.json.has("refill_data") ? r.json.getAsJsonObject("refill_data") : null;
        if (d == null || !d.has("is_enabled")) throw new Req.Fail(400, "refill_data is missing");
        boolean on = d.get("is_enabled").getAsBoolean();
        int minutes = d.has("number_of_minutes") ? d.get("number_of_minutes").getAsInt() : 0;
        if (on && minutes <= 0) throw new Req.Fail(400, "number_of_minutes must be above 0");
        if (on) for (Store.Card other : m.cards) other.refill = false;
        c.refill = on;
        c.refillMinutes = on ? minutes : 0;
        r.send(204, null, null);
    }

    static void deposit(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Card c = card(m, r.num(0, "credit_card_id"));
        double amount = Double.parseDouble(String.valueOf(r.str("amount")));
        JsonObject limits = Store.get().cat.getAsJsonObject("deposit");
        if (expired(c)) throw new Req.Fail(402, "The card has expired");
        if (amount < limits.get("min").getAsDouble() || amount > limits.get("max").getAsDouble())
            throw new Req.Fail(400, "The amount must be " + limits.get("min") + " to " + limits.get("max"));
        addFunds(m, c, Store.round(amount), System.currentTimeMillis());
        r.send(204, null, null);
    }

    // ---- the web billing page

    /** The app's login form: a valid refresh token opens a web session (cookie) and goes on to returnUrl. */
    static void webLogin(Req r) throws Exception {
        Store.Member m = Store.get().memberByRefreshToken(r.str("token"));
        if (m == null) {
            r.send(401, "text/html; charset=utf-8", "<html><body><p>Please sign in again.</p></body></html>");
            return;
        }
        String web = Store.token();
        Store.get().webSessions.put(web, m.id);
        String target = String.valueOf(r.str("returnUrl"));
        String qs = r.str("queryString");
        if (qs != null && !qs.isEmpty()) target += (target.contains("?") ? (target.endsWith("?") ? "" : "&") : "?") + qs;
        r.ex.getResponseHeaders().add("Set-Cookie", "standin_web=" + web + "; Path=/; Secure; HttpOnly");
        r.ex.getResponseHeaders().add("Location", target);
        r.send(302, null, null);
    }

    static Store.Member webMember(Req r) {
        String cookie = r.header("Cookie");
        if (cookie != null) for (String part : cookie.split(";\\s*"))
            if (part.startsWith("standin_web=")) {
                Integer id = Store.get().webSessions.get(part.substring(12));
                if (id != null) return Store.get().members.get(id);
            }
        return Store.get().memberByRefreshToken(r.str("token"));
    }

    static void page(Req r) throws Exception {
        if (webMember(r) == null) {
            r.send(401, "text/html; charset=utf-8", "<html><body><p>Please sign in again.</p></body></html>");
            return;
        }
        StringBuilder fields = new StringBuilder();
        for (String k : new String[]{"cardNumber", "expMonth", "expYear", "cvc", "address", "city", "zip", "country", "state", "phone"})
            fields.append("<label>").append(k).append(" <input name='").append(k).append("'/></label><br/>");
        // with showPaypal=true the page also offers a deposit through PayPal
        String paypal = "true".equals(r.str("showPaypal")) ? "<form method='post'><label>paypalAmount <input name='paypalAmount'/></label>"
                + "<button id='billing_paypal_submit'>Pay with PayPal</button></form>" : "";
        r.send(200, "text/html; charset=utf-8", "<html><body><h1>Add a card</h1><form method='post'>" + fields
                + "<button id='billing_card_submit'>Add card</button></form>" + paypal + "</body></html>");
    }

    /** The page's form post: a valid number (Luhn), a month not past and a 3 or 4 digit code add the card. */
    static void addCardForm(Req r) throws Exception {
        Store.Member m = webMember(r);
        if (m == null) {
            r.send(401, "text/html; charset=utf-8", "<html><body><p>Please sign in again.</p></body></html>");
            return;
        }
        if (r.form.containsKey("paypalAmount")) {
            paypal(r, m);
            return;
        }
        JsonObject f = new JsonObject();
        r.form.forEach(f::addProperty);
        String number = String.valueOf(r.form.get("cardNumber")).replaceAll("[\\s-]", "");
        String problem = !number.matches("\\d{12,19}") || !luhn(number) ? "The card number is not valid"
                : !String.valueOf(r.form.get("cvc")).matches("\\d{3,4}") ? "The security code is not valid" : null;
        if (problem == null) {
            try {
                int month = Integer.parseInt(r.form.get("expMonth")), year = Integer.parseInt(r.form.get("expYear"));
                if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now(ZoneOffset.UTC))) problem = "The card has expired";
            } catch (RuntimeException e) {
                problem = "The expiry date is not valid";
            }
        }
        String event = problem == null ? "CreditCardAdded" : "CreditCardAddFailed";
        String note = problem;
        if (problem == null) {
            Store.Card c = addCard(m, f);
            note = c.type + " ending " + c.last4 + " added";
        }
        result(r, problem == null, note, event);
    }

    /** The PayPal form (PayPal's return, in the real service): an amount within the deposit limits is added. */
    static void paypal(Req r, Store.Member m) throws Exception {
        JsonObject limits = Store.get().cat.getAsJsonObject("deposit");
        double amount = r.form.get("paypalAmount").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.form.get("paypalAmount")) : 0;
        boolean ok = amount >= limits.get("min").getAsDouble() && amount <= limits.get("max").getAsDouble();
        if (ok) transaction(m, System.currentTimeMillis(), "PayPal deposit", "PayPalDeposit", Store.round(amount), null);
        result(r, ok, ok ? "PayPal deposit of " + amount + " completed" : "The amount must be " + limits.get("min") + " to " + limits.get("max"),
                ok ? "PayPalSuccess" : "PayPalFailed");
    }

    /** The page after a post: the note, and the page's event to the app's bridge. */
    static void result(Req r, boolean ok, String note, String event) throws Exception {
        r.send(ok ? 200 : 400, "text/html; charset=utf-8", "<html><body><p id='result'>" + note + "</p><script>"
                + "if (window.interfaceObject) interfaceObject.handleEvent('" + event + "', '');</script></body></html>");
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
