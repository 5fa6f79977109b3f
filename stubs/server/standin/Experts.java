/*
 * Serves advisor data over HTTP routes that register() installs with StandInServer, answering from
 * the shared Store: the catalogue's categories, banners and promotions, and the advisors and
 * members held there. The category, search and my-experts handlers each filter and order advisors,
 * then hand the list to page(), which slices it by StartIndex and Amount and looks up a banner
 * sale. page() then builds every entry through adviser(), which applies the sale's percent to the
 * fee and reads the member's notify-me and session state. notifyMe, favourite and rate change that
 * member and advisor state in place, and later list, profile and review answers read those changes
 * back.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/** Categories, advisor lists (filtered, sorted, paged), profiles, reviews, ratings, favourites, notify-me, promotions and sale banners. */
final class Experts {
    static final int ALL_CATEGORIES = 1119;

    static void register() {
        StandInServer.route("GET /categories/guesttopcategories", Experts::categories);
        StandInServer.route("GET /categories/idbyseoname", Experts::categoryBySeo);
        StandInServer.route("POST /pages/category", Experts::category);
        StandInServer.route("POST /pages/search", Experts::search);
        StandInServer.route("POST /pages/myexperts", Experts::myExperts);
        StandInServer.route("POST /pages/expertprofile", Experts::profile);
        StandInServer.route("GET /expert/reviews", Experts::reviews);
        StandInServer.route("GET /promotion/freeminutes", Experts::freeMinutes);
        StandInServer.route("POST /member/members/didclienthavesession", Experts::hadSession);
        StandInServer.route("POST /member/notification/subscribetoexpertavailabilitynotificationbypush", r -> notifyMe(r, true));
        StandInServer.route("POST /member/notification/unsubscribetoexpertavailabilitynotificationbypush", r -> notifyMe(r, false));
        StandInServer.route("POST /experts/experts/addtofavoritelist", Experts::favourite);
        StandInServer.route("POST /experts/experts/insertexpertrating", Experts::rate);
        StandInServer.route("GET /member/expert-promotions", Experts::promotions);
        StandInServer.route("POST /sales/sales/getbannerdata", Experts::bannerData);
        StandInServer.route("POST /sales/sales/getsaledisplaydatabymemberid", Experts::saleDisplayData);
    }

    // ---- categories

    static void categories(Req r) throws Exception {
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.get().cat.getAsJsonArray("categories")) if (e.getAsJsonObject().get("listed").getAsBoolean()) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(c -> c.get("priority").getAsInt()));
        for (JsonObject c : list) {
            JsonObject o = new JsonObject();
            o.addProperty("CategoryImage", "");
            o.addProperty("CategoryTitleKey", c.get("titleKey").getAsString());
            o.addProperty("CategoryDescriptionKey", c.get("descriptionKey").getAsString());
            o.addProperty("SortingPriority", c.get("priority").getAsInt());
            o.addProperty("CategoryId", c.get("id").getAsInt());
            o.addProperty("SeoName", c.get("seo").getAsString());
            out.add(o);
        }
        r.ok(out);
    }

    static void categoryBySeo(Req r) throws Exception {
        String seo = String.valueOf(r.str("seoName"));
        for (JsonElement e : Store.get().cat.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("seo").getAsString().equalsIgnoreCase(seo)) {
                JsonObject o = new JsonObject();
                o.addProperty("CategoryId", c.get("id").getAsInt());
                o.addProperty("CategoryName", Store.get().text(c.get("titleKey").getAsString()));
                o.addProperty("CategoryNameKey", c.get("titleKey").getAsString());
                r.ok(o);
                return;
            }
        }
        throw new Req.Fail(404, "No category named " + seo);
    }

    static JsonObject categoryById(int id) {
        for (JsonElement e : Store.get().cat.getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    // ---- advisor lists

    static void category(Req r) throws Exception {
        Store.Member m = r.member();
        Content.record(r, "Category", m, r.json);
        int categoryId = r.num(0, "CategoryId"), sort = r.num(-1, "SortById", "SortBy");
        boolean hideBusy = Boolean.parseBoolean(r.str("HideBusyExperts"));
        boolean phoneOnly = "5".equals(r.str("ChannelType"));
        List<Store.Advisor> list = new ArrayList<>();
        for (Store.Advisor a : Store.get().advisors.values()) {
            if (a.status == 3 || hideBusy && !a.available() || phoneOnly && !a.phone) continue;
            if (categoryId != 0 && categoryId != ALL_CATEGORIES && !a.categories.contains(categoryId)) continue;
            if (sort == 6 && a.fee >= 4 || sort == 7 && a.fee >= 7) continue;
            list.add(a);
        }
        Comparator<Store.Advisor> byRating = Comparator.comparingDouble((Store.Advisor a) -> -a.rating).thenComparingInt(a -> -a.ratings);
        switch (sort) {
            case 0: case 6: case 7: list.sort(byRating); break;
            case 1: list.sort(Comparator.comparing((Store.Advisor a) -> a.registered).reversed()); break;
            case 3: list.sort(Comparator.comparingDouble((Store.Advisor a) -> a.fee).thenComparing(byRating)); break;
            case 4: list.sort(Comparator.comparingDouble((Store.Advisor a) -> -a.fee).thenComparing(byRating)); break;
            default: list.sort(Comparator.comparing((Store.Advisor a) -> !a.available()).thenComparing(byRating));
        }
        r.ok(page(r, list, m, null));
    }

    /** Every word of the text must appear in the advisor's name, title, description, tools or categories; name matches first. */
    static void search(Req r) throws Exception {
        Store.Member m = r.member();
        String text = String.valueOf(r.str("SearchText") == null ? "" : r.str("SearchText")).toLowerCase(Locale.ENGLISH).trim();
        String[] words = text.isEmpty() ? new String[0] : text.split("\\s+");
        List<Store.Advisor> list = new ArrayList<>();
        for (Store.Advisor a : Store.get().advisors.values()) {
            if (a.status == 3) continue;
            StringBuilder hay = new StringBuilder(a.name + " " + a.title + " " + a.description + " " + a.tools + " " + a.style);
            for (int c : a.categories) hay.append(' ').append(categoryName(c));
            String h = hay.toString().toLowerCase(Locale.ENGLISH);
            boolean all = true;
            for (String w : words) all &= h.contains(w);
            if (all) list.add(a);
        }
        list.sort(Comparator.comparing((Store.Advisor a) -> !a.name.toLowerCase(Locale.ENGLISH).contains(text))
                .thenComparingDouble(a -> -a.rating));
        r.ok(page(r, list, m, null));
    }

    /** The member's advisors (sessions, favourites, messages), latest contact first, and suggestions from their categories. */
    static void myExperts(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Map<Integer, Long> last = new LinkedHashMap<>();
        for (Store.Session s : m.sessions) last.merge(s.expertId, s.time, Math::max);
        for (Map.Entry<Integer, Long> f : m.favourites.entrySet()) last.merge(f.getKey(), f.getValue(), Math::max);
        for (Store.Msg x : m.messages) last.merge(x.expertId, x.time, Math::max);
        int categoryId = r.num(0, "CategoryId");
        List<Store.Advisor> mine = last.entrySet().stream().sorted(Map.Entry.<Integer, Long>comparingByValue().reversed())
                .map(e -> Store.get().advisors.get(e.getKey()))
                .filter(a -> categoryId == 0 || categoryId == ALL_CATEGORIES || a.categories.contains(categoryId))
                .collect(Collectors.toList());
        List<Integer> cats = mine.stream().map(a -> a.mainCategory).collect(Collectors.toList());
        List<Store.Advisor> suggested = Store.get().advisors.values().stream()
                .filter(a -> a.available() && !last.containsKey(a.id) && (cats.isEmpty() || cats.contains(a.mainCategory)))
                .sorted(Comparator.comparingDouble(a -> -a.rating)).limit(5).collect(Collectors.toList());
        r.ok(page(r, mine, m, suggested));
    }

    private static JsonObject page(Req r, List<Store.Advisor> list, Store.Member m, List<Store.Advisor> suggested) {
        int start = Math.max(0, r.num(0, "StartIndex")), amount = Math.max(0, r.num(20, "Amount"));
        JsonObject sale = sale(r.str("BanId", "bannerId"));
        JsonArray advisors = new JsonArray();
        for (int i = start; i < Math.min(list.size(), start + amount); i++) advisors.add(adviser(list.get(i), m, sale));
        JsonObject o = new JsonObject();
        o.add("Advisors", advisors);
        if (suggested != null) {
            JsonArray s = new JsonArray();
            for (Store.Advisor a : suggested) s.add(adviser(a, m, sale));
            o.add("SuggestedAdvisors", s);
        }
        o.add("SaleDisplayData", "false".equalsIgnoreCase(r.str("IncludeSaleResponse")) ? null : displayData(sale));
        return o;
    }

    static String categoryName(int id) {
        JsonObject c = categoryById(id);
        return c == null ? "" : Store.get().text(c.get("titleKey").getAsString());
    }

    static String fee(double fee) {
        return String.format(Locale.US, "$%.2f/min", fee);
    }

    /** An advisor as the lists and the profile give it, with the sale's price and the member's notify-me state. */
    static JsonObject adviser(Store.Advisor a, Store.Member m, JsonObject sale) {
        Store s = Store.get();
        String base = "https://touch.service.example/pages/";
        double after = sale == null ? a.fee : Store.round(a.fee * (100 - sale.get("percent").getAsInt()) / 100.0);
        JsonObject o = new JsonObject();
        o.addProperty("Id", a.id);
        o.addProperty("Name", a.name);
        o.addProperty("Title", a.title);
        o.addProperty("Description", a.description);
        o.addProperty("ReviewsCount", a.ratings);
        o.addProperty("AverageRating", Math.round(a.rating * 10) / 10.0);
        o.addProperty("Status", a.status);
        o.addProperty("StatusText", s.text(a.status == 2 ? "ExpertStatus_Busy" : a.available() ? "ExpertStatus_Online" : "ExpertStatus_Offline"));
        o.addProperty("OnlineFee", a.fee);
        o.addProperty("OnlineFeeText", fee(a.fee));
        o.addProperty("ContactLiveUrl", base + "session-selector.aspx?expertId=" + a.id);
        o.addProperty("ContactOffline", base + "email-reading.aspx?expertId=" + a.id);
        o.addProperty("ReviewsUrl", base + "reviews.aspx?expertId=" + a.id);
        o.addProperty("ThumbnailImageUrl", "http://images.site.example/experts-pictures/small/pic" + a.id + ".jpg");
        o.addProperty("MainImageUrl", "http://images.site.example/experts-pictures/big/pic" + a.id + ".jpg");
        o.addProperty("ChatUrl", base + "chat.aspx?expertId=" + a.id);
        o.addProperty("OnlineFeeAfterSale", after);
        o.addProperty("OnlineFeeAfterSaleText", fee(after));
        o.addProperty("HasPercentSale", sale != null);
        o.addProperty("CategoryName", categoryName(a.mainCategory));
        o.addProperty("MainCategoryId", a.mainCategory);
        o.addProperty("RegistrationDate", a.registered);
        o.addProperty("ReadingStyle", a.style);
        o.addProperty("ReadingType", a.tools);
        o.addProperty("FeaturedTestimonial", a.testimonial);
        o.addProperty("IsNotifyMe", m != null && m.notifyMe.contains(a.id) ? 1 : 0);
        o.addProperty("SEOName", a.seo);
        o.addProperty("HasFreeMinutes", freeMinutesFor(a, m) > 0);
        return o;
    }

    static int freeMinutesFor(Store.Advisor a, Store.Member m) {
        return m != null && m.sessions.stream().anyMatch(x -> x.expertId == a.id) ? 0 : a.freeMinutes;
    }

    /** The banner's sale, or null when the banner id names no sale. */
    static JsonObject sale(String banId) {
        JsonObject b = banner(banId);
        return b != null && b.has("percent") ? b : null;
    }

    static JsonObject banner(String banId) {
        for (JsonElement e : Store.get().cat.getAsJsonArray("banners"))
            if (e.getAsJsonObject().get("banId").getAsString().equals(banId)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject displayData(JsonObject sale) {
        JsonObject d = new JsonObject();
        d.addProperty("Html", sale == null ? "" : sale.get("html").getAsString());
        d.addProperty("IsBanSale", sale != null);
        d.addProperty("Id", sale == null ? "0" : sale.get("banId").getAsString());
        d.addProperty("LongText", sale == null ? "" : sale.get("longText").getAsString());
        return d;
    }

    static Store.Advisor advisor(String id) throws Req.Fail {
        Store.Advisor a = null;
        try {
            a = Store.get().advisors.get((int) Double.parseDouble(String.valueOf(id)));
        } catch (NumberFormatException ignored) {
        }
        if (a == null) throw new Req.Fail(404, "No advisor " + id);
        return a;
    }

    // ---- one advisor

    static void profile(Req r) throws Exception {
        Store.Member m = r.member();
        int id = r.num(0, "Id");
        Store.Advisor found = null;
        for (Store.Advisor a : Store.get().advisors.values())
            if (id > 0 ? a.id == id : a.seo.equalsIgnoreCase(String.valueOf(r.str("SeoName")))) found = a;
        if (found == null) throw new Req.Fail(404, "No advisor " + (id > 0 ? id : r.str("SeoName")));
        JsonObject sale = sale(r.str("BanId"));
        JsonObject o = new JsonObject();
        o.add("Advisors", adviser(found, m, sale));
        o.add("SaleDisplayData", displayData(sale));
        r.ok(o);
    }

    static void reviews(Req r) throws Exception {
        Store.Advisor a = advisor(r.str("expertId"));
        List<JsonObject> list = new ArrayList<>(a.reviews);
        list.sort(Comparator.comparing((JsonObject x) -> x.get("DateTime").getAsString()).reversed());
        int start = Math.max(0, r.num(0, "startIndex")), amount = Math.max(0, r.num(20, "amount"));
        JsonArray out = new JsonArray();
        for (int i = start; i < Math.min(list.size(), start + amount); i++) out.add(list.get(i));
        r.ok(out);
    }

    static void freeMinutes(Req r) throws Exception {
        Store.Member m = r.member();
        Store.Advisor a = advisor(r.str("expertId"));
        int minutes = freeMinutesFor(a, m);
        JsonObject o = new JsonObject();
        o.addProperty("IsActive", minutes > 0);
        o.addProperty("Description", minutes > 0 ? Store.get().text("FreeMinutesOffer").replace("{0}", String.valueOf(minutes)).replace("{1}", a.name) : null);
        o.addProperty("NumberOfFreeMinutes", minutes);
        r.ok(o);
    }

    static void hadSession(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Advisor a = advisor(r.str("destinationExpertId"));
        JsonObject o = new JsonObject();
        o.addProperty("didHaveSession", m.sessions.stream().anyMatch(x -> x.expertId == a.id));
        r.ok(o);
    }

    /** Status: 0 done, 4 no such advisor, 5 the advisor is available now (nothing to wait for). */
    static void notifyMe(Req r, boolean on) throws Exception {
        Store.Member m = r.requireMember();
        Store.Advisor a;
        try {
            a = advisor(r.str("expertId"));
        } catch (Req.Fail f) {
            Content.status(r, 4);
            return;
        }
        if (on && a.available()) {
            Content.status(r, 5);
            return;
        }
        if (on) m.notifyMe.add(a.id);
        else m.notifyMe.remove(a.id);
        Content.status(r, 0);
    }

    static void favourite(Req r) throws Exception {
        Store.Member m = r.requireMember();
        String id = r.str("expertId", "ExpertId", "expertID", "ExpertID", "destinationExpertId");
        Store.Advisor a = advisor(id != null ? id : String.valueOf(r.anyInt()));
        m.favourites.put(a.id, System.currentTimeMillis());
        Content.status(r, 0);
    }

    /** One rating per session of the member's with the advisor; it joins the advisor's average and, with a comment, the reviews. */
    static void rate(Req r) throws Exception {
        Store.Member m = r.requireMember();
        Store.Advisor a = advisor(r.str("expertId"));
        int rating = r.num(0, "rating"), sessionId = r.num(0, "sessionId");
        Store.Session s = m.sessions.stream().filter(x -> x.id == sessionId && x.expertId == a.id).findFirst().orElse(null);
        if (rating < 1 || rating > 5) throw new Req.Fail(400, "The rating must be 1 to 5");
        if (s == null) throw new Req.Fail(404, "No session " + sessionId + " with this advisor");
        if (s.rating >= 0) throw new Req.Fail(409, "This session is already rated");
        s.rating = rating;
        a.rating = (a.rating * a.ratings + rating) / (a.ratings + 1);
        a.ratings++;
        String comment = r.str("comment");
        if (comment != null && !comment.isBlank()) {
            String name = m.firstName.isEmpty() ? String.valueOf(m.email).replaceAll("@.*", "") : m.firstName;
            a.reviews.add(Store.get().review(name, rating, comment.trim(), System.currentTimeMillis()));
        }
        Content.status(r, 0);
    }

    /** The catalogue's promotions: an expiry counted from the member's registration; a single-use one is used by a later session. */
    static void promotions(Req r) throws Exception {
        Store.Member m = r.requireMember();
        String only = r.str("expertId");
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : Store.get().cat.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            int expert = p.get("expertId").getAsInt();
            if (only != null && !only.equals(String.valueOf(expert))) continue;
            Long expires = p.has("validHours") ? m.registered + p.get("validHours").getAsLong() * 3_600_000L : null;
            boolean used = !p.get("reusable").getAsBoolean() && m.sessions.stream().anyMatch(s -> s.expertId == expert && s.time > m.registered);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("id").getAsInt());
            o.addProperty("expert_id", expert);
            o.addProperty("status", used ? 1 : expires != null && expires < now ? 3 : 0);
            o.addProperty("discount_type", p.get("discountType").getAsInt());
            o.add("percentage_discount_amount", p.get("percent"));
            o.add("fixed_fee_amount", p.get("fixedFee"));
            o.addProperty("is_reusable", p.get("reusable").getAsBoolean());
            o.addProperty("expiration_time_utc", expires == null ? null : expires / 1000);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("expert_promotions", out);
        r.ok(o);
    }

    static void bannerData(Req r) throws Exception {
        JsonObject b = banner(String.valueOf(r.num(0, "bannerId")));
        JsonObject o = new JsonObject();
        o.addProperty("bannerName", b == null ? "" : b.get("name").getAsString());
        o.addProperty("campaignId", b == null ? 0 : b.get("campaignId").getAsInt());
        o.addProperty("campaignName", b == null ? "" : b.get("campaignName").getAsString());
        o.addProperty("channelId", b == null ? 0 : b.get("channelId").getAsInt());
        o.addProperty("channelName", b == null ? "" : b.get("channelName").getAsString());
        o.addProperty("status", b == null ? 1 : 0);
        o.addProperty("isBannerSale", b != null && b.has("percent"));
        JsonArray errors = new JsonArray();
        if (b == null) errors.add("Unknown banner");
        o.add("errors", errors);
        r.ok(o);
    }

    static void saleDisplayData(Req r) throws Exception {
        JsonObject sale = sale(r.str("bannerId"));
        JsonObject o = new JsonObject();
        o.addProperty("isBannerSale", sale != null);
        o.addProperty("longTextForNative", sale == null ? "" : sale.get("longText").getAsString());
        r.ok(o);
    }
}
