package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.bool;
import static stubs.server.Store.contains;
import static stubs.server.Store.copy;
import static stubs.server.Store.num;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Part of the loopback stand-in for the app's backend (see StubServer): brands, markets, delivery
 * methods and fees, delivery times, categories, items (rows, offers, search, barcode, promotions,
 * ads, club offers, top purchases), banners, flipbooks, bags, payment types, app infos and ratings.
 */
final class CatalogRoutes {
    static final TimeZone ZONE = TimeZone.getTimeZone("America/Sao_Paulo");
    private static final int PAGE_SIZE = 20;

    private CatalogRoutes() {
    }

    static void register(StubServer s) {
        s.backend("GET", "/brands/{b}", c -> found(c.store.find("brands", "id", c.p("b")), "Marca"));
        s.backend("GET", "/markets", c -> list(c.store.where("markets", m -> c.q("brand_id") == null || c.q("brand_id").equals(str(m, "brand_id")))));
        s.backend("GET", "/markets/by_neighborhood", CatalogRoutes::marketsByNeighborhood);
        s.backend("GET", "/markets/drivethru_markets", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : c.store.where("markets", m -> bool(m, "drivethru") && (c.q("brand_id") == null || c.q("brand_id").equals(str(m, "brand_id"))))) {
                JsonObject simple = new JsonObject();
                simple.addProperty("id", Call.toInt(str(m, "id")));
                simple.addProperty("name", str(m, "name"));
                simple.add("address", m.get("drivethru_address"));
                out.add(simple);
            }
            return Call.ok(out);
        });
        s.backend("GET", "/markets/{m}", c -> found(c.store.find("markets", "id", c.p("m")), "Mercado"));
        s.backend("GET", "/markets/{m}/delivery_methods", CatalogRoutes::deliveryMethods);
        s.backend("GET", "/markets/{m}/delivery_methods/{dm}/full_address_tax", CatalogRoutes::fullAddressTax);
        s.backend("GET", "/markets/{m}/times", c -> {
            JsonObject out = new JsonObject();
            out.add("operating_days", operatingDays(c.store.find("markets", "id", c.p("m"))));
            out.addProperty("message", "Horários disponíveis para os próximos 3 dias");
            return Call.ok(out);
        });
        s.backend("GET", "/markets/{m}/next_available_times", c -> {
            JsonArray times = new JsonArray();
            for (JsonElement day : operatingDays(c.store.find("markets", "id", c.p("m")))) {
                for (JsonElement time : arr(day.getAsJsonObject(), "operating_times")) {
                    if (bool(time.getAsJsonObject(), "enabled") && times.size() < 3) {
                        times.add(time);
                    }
                }
            }
            return Call.ok(times);
        });
        s.backend("GET", "/markets/{m}/brand_categories", c -> Call.ok(c.store.all("categories")));
        s.backend("GET", "/markets/{m}/brand_categories/{cat}/subcategories", c -> {
            JsonObject category = c.store.find("categories", "id", c.p("cat"));
            return category == null ? Call.error(404, "Categoria não encontrada") : Call.ok(arr(category, "subcategories"));
        });
        s.backend("GET", "/markets/{m}/items", c -> {
            String ids = c.q("items_ids");
            Integer category = c.qInt("category_id");
            return Call.ok(mixes(items(c, it -> (ids == null || contains(split(ids), str(it, "id")))
                    && (category == null || category == num(it, "category_id") || category == num(it, "subcategory_id")))));
        });
        s.backend("GET", "/markets/{m}/items/offers", c -> {
            List<JsonObject> rows = new ArrayList<>();
            String ads = c.q("ads_product_ids");
            if (ads != null) {
                rows.addAll(items(c, it -> contains(split(ads), str(it, "product_id"))));
            }
            rows.addAll(items(c, it -> bool(it, "is_offer") && !rows.contains(it)));
            return Call.ok(mixes(rows));
        });
        s.backend("GET", "/markets/{m}/items/search", c -> {
            String query = normalise(c.q("query") == null ? "" : c.q("query"));
            List<JsonObject> hits = items(c, it -> normalise(str(it, "description")).contains(query) || query.equals(str(it, "barcode")));
            int page = Math.max(1, c.qInt("page") == null ? 1 : c.qInt("page"));
            int from = Math.min(hits.size(), (page - 1) * PAGE_SIZE);
            return Call.ok(mixes(hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE))));
        });
        s.backend("GET", "/markets/{m}/items/by_barcode", c -> {
            List<JsonObject> hits = items(c, it -> String.valueOf(c.q("barcode")).equals(str(it, "barcode")));
            return hits.isEmpty() ? Call.error(404, "Produto não encontrado") : Call.ok(product(hits.get(0)));
        });
        s.backend("GET", "/markets/{m}/items/promotion_items", c -> {
            String promotion = c.q("promotion_id");
            String except = c.q("except_item_id");
            JsonArray offered = products(items(c, it -> promotion != null && promotion.equals(str(it, "promotion_id")) && !str(it, "id").equals(except)));
            for (JsonElement product : offered) {
                Double price = offerPrice(c.store, product.getAsJsonObject());
                if (price != null) {
                    product.getAsJsonObject().addProperty("price", price);
                }
            }
            return Call.ok(offered);
        });
        s.backend("GET", "/markets/{m}/items/ads_products", c -> {
            JsonArray ads = c.store.all("ads_product_ids");
            String asked = c.q("product_ids");
            return Call.ok(mixes(items(c, it -> contains(ads, str(it, "product_id")) && (asked == null || contains(split(asked), str(it, "product_id"))))));
        });
        s.backend("GET", "/markets/{m}/items/club_offers", c -> {
            List<JsonObject> offers = items(c, it -> num(it, "original_price") > num(it, "price"));
            int page = Math.max(1, c.qInt("page") == null ? 1 : c.qInt("page"));
            int from = Math.min(offers.size(), (page - 1) * PAGE_SIZE);
            return Call.ok(mixes(offers.subList(from, Math.min(offers.size(), from + PAGE_SIZE))));
        });
        s.backend("GET", "/markets/{m}/items/top_most_purchased_items", CatalogRoutes::topPurchased);
        s.backend("GET", "/markets/{m}/items/{item}", CatalogRoutes::itemWithRelated);
        s.backend("GET", "/markets/{m}/banners", c -> {
            List<JsonObject> banners = c.store.where("banners", b -> c.p("m").equals(str(b, "market_id")));
            banners.sort(Comparator.comparingDouble(b -> num(b, "position")));
            return list(banners);
        });
        s.backend("GET", "/markets/{m}/banners/{id}", c -> {
            JsonObject banner = c.store.find("banners", "id", c.p("id"));
            if (banner == null) {
                return Call.error(404, "Banner não encontrado");
            }
            JsonArray ids = arr(banner, "item_ids");
            return Call.ok(mixes(items(c, it -> contains(ids, str(it, "id")))));
        });
        s.backend("GET", "/markets/{m}/flipbooks", c -> list(c.store.where("flipbooks", f -> contains(arr(f, "market_ids"), c.p("m")))));
        s.backend("GET", "/markets/{m}/flipbooks/{id}", c -> found(c.store.find("flipbooks", "id", c.p("id")), "Encarte"));
        s.backend("GET", "/markets/{m}/custom_bags", c -> list(c.store.where("custom_bags", b -> c.p("m").equals(str(b, "market_id")))));
        s.backend("GET", "/markets/{m}/missing_items_options", c -> Call.ok(c.store.all("missing_items_options")));
        s.backend("GET", "/markets/{m}/payment_types", c -> list(paymentTypes(c)));
        s.backend("GET", "/markets/{m}/payment_type_groups", c -> {
            List<JsonObject> allowed = paymentTypes(c);
            JsonArray groups = new JsonArray();
            for (JsonElement element : c.store.all("payment_type_groups")) {
                JsonObject group = copy(element.getAsJsonObject());
                JsonArray types = new JsonArray();
                for (JsonObject type : allowed) {
                    if (contains(arr(group, "payment_type_ids"), str(type, "id"))) {
                        types.add(type);
                    }
                }
                group.add("payment_types", types);
                if (types.size() > 0) {
                    groups.add(group);
                }
            }
            return Call.ok(groups);
        });
        s.backend("GET", "/markets/{m}/market_app_infos", c -> list(c.store.where("market_app_infos", i -> c.p("m").equals(str(i, "market_id")))));
        s.backend("GET", "/app_infos", c -> Call.ok(c.store.all("app_infos")));
        s.backend("GET", "/app_version/get", c -> {
            JsonObject platform = c.store.object("app_version").getAsJsonObject(c.q("plataform") == null ? "android" : c.q("plataform"));
            JsonObject out = copy(platform);
            String version = c.q("app");
            out.addProperty("needs_update", version != null && compareVersions(version, str(platform, "last_version")) < 0);
            out.addProperty("must_update", version != null && compareVersions(version, str(platform, "min_version")) < 0);
            return Call.ok(out);
        });
        s.backend("GET", "/markets/{m}/ratings/visible", c -> list(c.store.where("ratings", r -> c.p("m").equals(str(r, "market_id")) && bool(r, "visible"))));
        s.backend("POST", "/markets/{m}/ratings", c -> {
            JsonObject rating = Store.obj(c.json(), "rating");
            if (rating == null || str(rating, "order_number") == null) {
                return Call.error(422, "Avaliação sem número de pedido");
            }
            JsonObject order = c.store.find("orders", "number", str(rating, "order_number"));
            if (order == null) {
                return Call.error(404, "Pedido não encontrado");
            }
            JsonObject saved = copy(rating);
            saved.addProperty("id", c.store.nextId("ratings"));
            saved.addProperty("market_id", c.p("m"));
            saved.addProperty("text", str(rating, "review"));
            saved.addProperty("visible", str(rating, "review") != null && str(rating, "review").length() > 3);
            order.addProperty("rated", true);
            return Call.created(c.store.add("ratings", saved));
        });
        s.backend("GET", "/markets/{m}/custom_reviews", c -> {
            List<JsonObject> reviews = c.store.where("custom_reviews", r -> c.p("m").equals(str(r, "market_id")));
            if (reviews.isEmpty()) {
                JsonObject none = new JsonObject();
                none.add("id", null);
                none.add("questions", new JsonArray());
                return Call.ok(none);
            }
            return Call.ok(reviews.get(0));
        });
        s.backend("POST", "/markets/{m}/custom_review_answer_sets", c -> {
            JsonObject set = Store.obj(c.json(), "custom_review_answer_set");
            if (set == null || c.store.find("custom_reviews", "id", str(set, "custom_review_id")) == null) {
                return Call.error(422, "Questionário não encontrado");
            }
            JsonObject saved = copy(set);
            saved.addProperty("id", c.store.nextId("custom_review_answer_sets"));
            JsonObject order = c.store.find("orders", "id", str(set, "order_id"));
            if (order != null) {
                order.addProperty("rated", true);
            }
            return Call.created(c.store.add("custom_review_answer_sets", saved));
        });
    }

    // --- markets and delivery ---

    private static Call.Reply marketsByNeighborhood(Call c) {
        String brand = c.q("brand_id");
        Integer neighborhood = c.qInt("neighborhood_id");
        JsonObject cep = c.q("cep") == null ? null : c.store.find("ceps", "cep", digits(c.q("cep")));
        if (neighborhood == null && cep != null && str(cep, "neighborhood_id") != null) {
            neighborhood = (int) num(cep, "neighborhood_id");
        }
        final Integer served = neighborhood;
        JsonObject out = new JsonObject();
        out.add("markets", toArray(c.store.where("markets", m -> (brand == null || brand.equals(str(m, "brand_id")))
                && served != null && contains(arr(m, "neighborhood_ids"), served))));
        // The neighbourhood looked up (the one asked for, or the CEP's), which the app stores.
        JsonObject own = served == null ? null : c.store.find("neighborhoods", "id", String.valueOf(served));
        out.add("neighborhood", own == null ? null : copy(own));
        // The neighbourhoods the brand serves, for the picker shown when no market serves the CEP.
        out.add("neighborhoods", toArray(c.store.where("neighborhoods", n -> !c.store.where("markets", m ->
                (brand == null || brand.equals(str(m, "brand_id"))) && contains(arr(m, "neighborhood_ids"), str(n, "id"))).isEmpty())));
        return Call.ok(out);
    }

    private static Call.Reply deliveryMethods(Call c) {
        String mode = c.q("mode");
        JsonObject neighborhood = c.store.find("neighborhoods", "id", c.q("neighborhood_id"));
        JsonArray out = new JsonArray();
        for (JsonObject method : c.store.where("delivery_methods", d -> c.p("m").equals(str(d, "market_id")) && (mode == null || mode.equals(str(d, "type"))))) {
            JsonObject view = copy(method);
            if (neighborhood != null && "neighborhood".equals(str(method, "calculation_method"))) {
                view.addProperty("tax", num(neighborhood, "delivery_tax"));
            }
            if ("full_address".equals(str(method, "calculation_method"))) {
                view.add("tax", null);
            }
            out.add(view);
        }
        return Call.ok(out);
    }

    /** The fee for a full address: the neighbourhood's fee plus the method's, round trip none. */
    private static Call.Reply fullAddressTax(Call c) {
        JsonObject method = c.store.find("delivery_methods", "id", c.p("dm"));
        if (method == null || !c.p("m").equals(str(method, "market_id"))) {
            return Call.error(404, "Forma de entrega não encontrada");
        }
        if (c.q("street") == null || c.q("number") == null) {
            return Call.error(422, "Informe a rua e o número");
        }
        JsonObject neighborhood = c.store.find("neighborhoods", "id", c.q("neighborhood_id"));
        if (neighborhood == null && c.q("cep") != null) {
            JsonObject cep = c.store.find("ceps", "cep", digits(c.q("cep")));
            neighborhood = c.store.find("neighborhoods", "id", str(cep, "neighborhood_id"));
        }
        JsonObject market = c.store.find("markets", "id", c.p("m"));
        if (neighborhood == null || !contains(arr(market, "neighborhood_ids"), str(neighborhood, "id"))) {
            return Call.error(422, "Endereço fora da área de entrega");
        }
        JsonObject out = new JsonObject();
        out.addProperty("tax", Store.round2(num(method, "tax") + num(neighborhood, "delivery_tax")));
        out.addProperty("round_trip", 0.0);
        return Call.ok(out);
    }

    /** Two-hour slots over the market's opening hours for today and the next two days. */
    static JsonArray operatingDays(JsonObject market) {
        JsonArray days = new JsonArray();
        if (market == null) {
            return days;
        }
        JsonArray hours = arr(market, "opening_hours");
        int open = hours.size() > 0 ? hours.get(0).getAsInt() : 8;
        int close = hours.size() > 1 ? hours.get(1).getAsInt() : 20;
        Calendar now = Calendar.getInstance(ZONE);
        SimpleDateFormat day = format("yyyy-MM-dd");
        for (int offset = 0; offset < 3; offset++) {
            Calendar date = (Calendar) now.clone();
            date.add(Calendar.DAY_OF_MONTH, offset);
            JsonObject operatingDay = new JsonObject();
            operatingDay.addProperty("date", day.format(date.getTime()));
            operatingDay.addProperty("display_name", offset == 0 ? "Hoje" : offset == 1 ? "Amanhã" : CatalogRoutes.dayName(date));
            operatingDay.addProperty("day_of_week", date.get(Calendar.DAY_OF_WEEK));
            JsonArray times = new JsonArray();
            for (int hour = open; hour + 2 <= close; hour += 2) {
                Calendar start = (Calendar) date.clone();
                start.set(Calendar.HOUR_OF_DAY, hour);
                start.set(Calendar.MINUTE, 0);
                start.set(Calendar.SECOND, 0);
                start.set(Calendar.MILLISECOND, 0);
                Calendar end = (Calendar) start.clone();
                end.add(Calendar.HOUR_OF_DAY, 2);
                Calendar until = (Calendar) start.clone();
                until.add(Calendar.HOUR_OF_DAY, -1);
                JsonObject time = new JsonObject();
                time.addProperty("start_time", iso(start.getTime()));
                time.addProperty("end_time", iso(end.getTime()));
                time.addProperty("schedule_until", iso(until.getTime()));
                time.addProperty("enabled", until.after(now));
                times.add(time);
            }
            operatingDay.add("operating_times", times);
            days.add(operatingDay);
        }
        return days;
    }

    // --- items ---

    /** The market's items that pass the test, in seed order. */
    static List<JsonObject> items(Call c, java.util.function.Predicate<JsonObject> test) {
        if (c.store.find("markets", "id", c.p("m")) == null) {
            return new ArrayList<>();
        }
        return c.store.where("items", test);
    }

    /**
     * The price a take-more promotion ("buying_x_product_take_y_product_per_z_price") sells the item
     * at: the first step of the promotion's full-price item (buy its amount, take this item for its
     * price); null for that item itself and for items of no such promotion.
     */
    static Double offerPrice(Store store, JsonObject item) {
        if (!"buying_x_product_take_y_product_per_z_price".equals(str(item, "promotion_kind"))
                || "full_price".equals(str(item, "kind_for_promotion_calculation"))) {
            return null;
        }
        JsonArray steps = arr(buyingItem(store, item), "promotion_table");
        return steps.size() == 0 ? null : num(steps.get(0).getAsJsonObject(), "price");
    }

    /** The full-price item of the item's promotion (the one bought to take the others), or null. */
    static JsonObject buyingItem(Store store, JsonObject item) {
        return store.where("items", it -> str(it, "promotion_id") != null && str(it, "promotion_id").equals(str(item, "promotion_id"))
                && "full_price".equals(str(it, "kind_for_promotion_calculation"))).stream().findFirst().orElse(null);
    }

    /**
     * An item as the app's Product: section_id is its category, in_stock tells stock > 0, and an
     * item on offer carries one offer of the brand's default badge.
     */
    static JsonObject product(JsonObject item) {
        JsonObject product = copy(item);
        product.addProperty("section_id", (int) num(item, "category_id"));
        product.addProperty("in_stock", num(item, "stock") > 0);
        if (!product.has("offers")) {
            JsonArray offers = new JsonArray();
            if (bool(item, "is_offer")) {
                JsonObject offer = new JsonObject();
                offer.addProperty("id", (int) num(item, "id"));
                offer.addProperty("kind", "default");
                offer.addProperty("priority", 1);
                offers.add(offer);
            }
            product.add("offers", offers);
        }
        return product;
    }

    static JsonArray products(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            out.add(product(item));
        }
        return out;
    }

    /** Items grouped by mix_id: {id, thumb_product, products}, in the order first seen. */
    static JsonArray mixes(List<JsonObject> items) {
        Map<String, JsonObject> byMix = new LinkedHashMap<>();
        for (JsonObject item : items) {
            String mixId = str(item, "mix_id") != null ? str(item, "mix_id") : str(item, "id");
            JsonObject mix = byMix.get(mixId);
            if (mix == null) {
                mix = new JsonObject();
                mix.addProperty("id", Call.toInt(mixId));
                mix.add("thumb_product", product(item));
                mix.add("products", new JsonArray());
                byMix.put(mixId, mix);
            }
            mix.getAsJsonArray("products").add(product(item));
        }
        JsonArray out = new JsonArray();
        byMix.values().forEach(out::add);
        return out;
    }

    private static Call.Reply itemWithRelated(Call c) {
        List<JsonObject> hits = items(c, it -> c.p("item").equals(str(it, "id")));
        if (hits.isEmpty()) {
            return Call.error(404, "Produto não encontrado");
        }
        JsonObject item = hits.get(0);
        int wanted = c.qInt("related_items_quantity") == null ? 0 : c.qInt("related_items_quantity");
        List<JsonObject> related = items(c, it -> it != item && str(it, "category_id").equals(str(item, "category_id")));
        JsonObject out = new JsonObject();
        out.add("item", product(item));
        out.add("related_items", products(related.subList(0, Math.min(wanted, related.size()))));
        return Call.ok(out);
    }

    private static Call.Reply topPurchased(Call c) {
        Map<String, Double> counts = new LinkedHashMap<>();
        String customer = c.q("customer_id");
        for (JsonObject order : c.store.where("orders", o -> customer != null && customer.equals(str(o, "customer_id")))) {
            for (JsonElement line : arr(order, "order_items")) {
                counts.merge(str(line.getAsJsonObject(), "item_id"), num(line.getAsJsonObject(), "amount"), Double::sum);
            }
        }
        List<JsonObject> top = items(c, it -> counts.containsKey(str(it, "id")));
        top.sort((a, b) -> Double.compare(counts.get(str(b, "id")), counts.get(str(a, "id"))));
        // As mixes: the app keeps them as a catalog section.
        return Call.ok(mixes(top));
    }

    private static List<JsonObject> paymentTypes(Call c) {
        JsonObject method = c.store.find("delivery_methods", "id", c.q("delivery_method_id"));
        boolean drivethru = method != null && "drivethru".equals(str(method, "type"));
        // Drive-thru orders are paid in the app or by card at the window, never in cash.
        return c.store.where("payment_types", t -> !(drivethru && "cash".equals(str(t, "company"))));
    }

    // --- helpers ---

    static Call.Reply found(JsonObject object, String what) {
        return object == null ? Call.error(404, what + " não encontrado") : Call.ok(object);
    }

    static Call.Reply list(List<JsonObject> objects) {
        return Call.ok(toArray(objects));
    }

    static JsonArray toArray(List<JsonObject> objects) {
        JsonArray out = new JsonArray();
        objects.forEach(out::add);
        return out;
    }

    static JsonArray split(String joined) {
        JsonArray out = new JsonArray();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    static String normalise(String text) {
        return java.text.Normalizer.normalize(text == null ? "" : text, java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** e.g. "sexta-feira, 18/12". */
    static String dayName(Calendar date) {
        SimpleDateFormat name = new SimpleDateFormat("EEEE, dd/MM", new Locale("pt", "BR"));
        name.setTimeZone(ZONE);
        return name.format(date.getTime());
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(ZONE);
        return format;
    }

    /** yyyy-MM-dd'T'HH:mm:ssZ in São Paulo time, e.g. 2025-01-03T10:00:00-0300. */
    static String iso(java.util.Date date) {
        return format("yyyy-MM-dd'T'HH:mm:ssZ").format(date);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Call.toInt(i < x.length ? x[i] : "0") - Call.toInt(i < y.length ? y[i] : "0");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
