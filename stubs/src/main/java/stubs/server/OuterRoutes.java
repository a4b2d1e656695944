package stubs.server;

import static stubs.server.Store.bool;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

/**
 * Part of the loopback stand-in for the app's outside services (see StubServer): the CEP lookup
 * (viaCEP's form, under CEP) and the recommendation and events collector (under COLLECTOR:
 * /v7/events/views/{page}, /v0/pages/recommendations and the impression and click links it gives).
 */
final class OuterRoutes {
    private OuterRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", StubServer.CEP + "/ws/{cep}/json", c -> {
            String digits = CatalogRoutes.digits(c.p("cep"));
            JsonObject notFound = new JsonObject();
            notFound.addProperty("erro", true);
            if (digits.length() != 8) {
                return new Call.Reply(400, notFound);
            }
            JsonObject cep = c.store.find("ceps", "cep", digits);
            if (cep == null) {
                return Call.ok(notFound);
            }
            JsonObject out = new JsonObject();
            out.addProperty("cep", digits.substring(0, 5) + "-" + digits.substring(5));
            // Only these address fields are copied from the seed; the public viaCEP reply also
            // carries others, such as ddd and siafi, which this stub never sends.
            for (String key : new String[]{"logradouro", "complemento", "bairro", "localidade", "uf", "ibge"}) {
                out.addProperty(key, str(cep, key));
            }
            return Call.ok(out);
        });
        String collector = StubServer.COLLECTOR;
        s.route("POST", collector + "/v7/events/views/{page}", c -> record(c, "view", c.p("page")));
        s.route("GET", collector + "/v7/impressions/{widget}", c -> record(c, "impression", c.p("widget")));
        s.route("GET", collector + "/v7/clicks/{widget}/{item}", c -> record(c, "click", c.p("widget") + "/" + c.p("item")));
        s.route("GET", collector + "/v0/pages/recommendations", c -> {
            JsonObject out = new JsonObject();
            JsonArray top = new JsonArray();
            top.add(widget(c, "top-offers", "Ofertas para você", c.store.where("items", it -> bool(it, "is_offer"))));
            JsonArray middle = new JsonArray();
            middle.add(widget(c, "middle-highlights", "Destaques", c.store.where("items", it -> bool(it, "is_highlight"))));
            out.add("top", top);
            out.add("middle", middle);
            record(c, "recommendations", c.q("name"));
            return Call.ok(out);
        });
    }

    /** Keeps one collector event: {kind, name, query, body, at}. */
    private static Call.Reply record(Call c, String kind, String name) {
        JsonObject event = new JsonObject();
        event.addProperty("kind", kind);
        event.addProperty("name", name);
        event.addProperty("query", c.query.toString());
        event.addProperty("body", c.rawBody());
        event.addProperty("at", CatalogRoutes.iso(new Date()));
        c.store.add("events", event);
        return Call.empty();
    }

    /** A widget: its impression link and items as {product_id (the item id), name, price, url, tracking_url}. */
    private static JsonObject widget(Call c, String id, String title, List<JsonObject> items) {
        String links = c.base + StubServer.COLLECTOR + "/v7";
        JsonObject widget = new JsonObject();
        widget.addProperty("id", id);
        widget.addProperty("title", title);
        widget.addProperty("impression_url", links + "/impressions/" + id);
        JsonArray recommendations = new JsonArray();
        for (JsonObject item : items) {
            JsonObject recommendation = new JsonObject();
            recommendation.addProperty("product_id", str(item, "id"));
            recommendation.addProperty("name", str(item, "description"));
            recommendation.addProperty("price", Store.num(item, "price"));
            recommendation.addProperty("url", str(item, "image_url"));
            recommendation.addProperty("tracking_url", links + "/clicks/" + id + "/" + str(item, "id"));
            recommendations.add(recommendation);
        }
        widget.add("recommendations", recommendations);
        return widget;
    }
}
