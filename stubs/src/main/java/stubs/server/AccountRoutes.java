/*
 * Serves customer, token, coupon, discount, card, notice, chat and suggestion routes: register
 * binds each method and path pattern on a StubServer to a handler, and each handler reads the
 * Call's path values, query values and JSON body and answers with Call.ok, created or error. All
 * state sits in the Call's store, whose named lists the handlers find, filter, add to and edit in
 * place, so later calls see earlier changes. Customer replies pass through view, which drops
 * crm_password. Token exchange tries the refresh token first, then document digits, then
 * firebase_uid alone.
 */
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.bool;
import static stubs.server.Store.contains;
import static stubs.server.Store.copy;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the loopback stand-in for the app's backend (see StubServer): customers and their
 * sign-in tokens, brand settings of a customer, coupons, discounts, friend credit, saved cards,
 * app notices, chats, product suggestions and last carts.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.backend("POST", "/auth/token", AccountRoutes::token);
        s.backend("POST", "/customers", AccountRoutes::createCustomer);
        s.backend("PUT", "/customers", c -> updateCustomer(c, c.customer()));
        s.backend("PUT", "/customers/{c}", c -> updateCustomer(c, c.store.find("customers", "id", c.p("c"))));
        s.backend("GET", "/customers/me", c -> c.customer() == null ? Call.error(401, "Sessão expirada, entre novamente") : Call.ok(view(c.customer())));
        s.backend("GET", "/customers/by_phone", c -> {
            String phone = CatalogRoutes.digits(c.q("q"));
            JsonObject customer = c.store.where("customers", u -> !phone.isEmpty() && phone.equals(CatalogRoutes.digits(str(u, "phone_number")))).stream().findFirst().orElse(null);
            return customer == null ? Call.error(404, "Cliente não encontrado") : Call.ok(view(customer));
        });
        s.backend("GET", "/customers/{c}/send_data_mail", c -> {
            JsonObject customer = c.store.find("customers", "id", c.p("c"));
            if (customer == null) {
                return Call.error(404, "Cliente não encontrado");
            }
            JsonObject mail = new JsonObject();
            mail.addProperty("to", str(customer, "email"));
            mail.addProperty("sent_at", CatalogRoutes.iso(new Date()));
            c.store.add("sent_mails", mail);
            return message("Enviamos seus dados para " + str(customer, "email"));
        });
        s.backend("PUT", "/brand_customers", c -> {
            JsonObject customer = c.store.find("customers", "id", c.q("customer_id"));
            if (customer == null) {
                return Call.error(404, "Cliente não encontrado");
            }
            JsonObject brandCustomer = obj(customer, "brand_customer");
            for (Map.Entry<String, JsonElement> entry : c.json().entrySet()) {
                brandCustomer.add(entry.getKey(), entry.getValue());
            }
            return Call.ok(brandCustomer);
        });
        s.backend("GET", "/brands/{b}/brand_notification_acceptances", c -> Call.ok(acceptance(c)));
        s.backend("PUT", "/brands/{b}/brand_notification_acceptances/save", c -> {
            JsonObject acceptance = acceptance(c);
            JsonObject body = c.json();
            JsonObject values = obj(body, "brand_notification_acceptance") != null ? obj(body, "brand_notification_acceptance") : body;
            for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                if (!entry.getKey().equals("brand_id") && !entry.getKey().equals("customer_id")) {
                    acceptance.add(entry.getKey(), entry.getValue());
                }
            }
            return Call.ok(acceptance);
        });
        s.backend("POST", "/brands/{b}/last_carts", c -> {
            JsonObject cart = copy(c.json());
            cart.addProperty("brand_id", c.p("b"));
            c.store.where("last_carts", l -> String.valueOf(str(cart, "customer_id")).equals(str(l, "customer_id"))).forEach(l -> c.store.remove("last_carts", l));
            return Call.created(c.store.add("last_carts", cart));
        });
        s.backend("GET", "/discount_coupons", c -> coupons(c, false));
        s.backend("GET", "/discount_coupons/automatic", c -> coupons(c, true));
        s.backend("POST", "/discount_manager/discounts", AccountRoutes::discounts);
        s.backend("GET", "/friend_campaigns/credit", c -> {
            JsonObject campaign = c.store.where("friend_campaigns", f -> String.valueOf(c.q("market_id")).equals(str(f, "market_id"))).stream().findFirst().orElse(null);
            if (campaign == null) {
                return Call.error(404, "Nenhuma campanha ativa");
            }
            JsonObject out = copy(campaign);
            double credit = num(obj(campaign, "customer_credits"), String.valueOf(c.q("customer_id")));
            double subtotal = c.q("order_subtotal") == null ? 0 : Double.parseDouble(c.q("order_subtotal"));
            out.addProperty("credit", Store.round2(Math.min(credit, Math.min(num(campaign, "credit_limit_per_order"), subtotal))));
            out.addProperty("show_credit", credit > 0);
            out.remove("customer_credits");
            return Call.ok(out);
        });
        s.backend("GET", "/cards", c -> CatalogRoutes.list(c.store.where("cards", card -> String.valueOf(c.q("customer_id")).equals(str(card, "customer_id")))));
        s.backend("DELETE", "/cards/{id}", c -> {
            JsonObject card = c.store.find("cards", "id", c.p("id"));
            if (card == null || (c.q("customer_id") != null && !c.q("customer_id").equals(str(card, "customer_id")))) {
                return Call.error(404, "Cartão não encontrado");
            }
            c.store.remove("cards", card);
            return message("Cartão removido");
        });
        s.backend("GET", "/app_notices", c -> CatalogRoutes.list(c.store.where("app_notices", n -> bool(n, "active") && matchesPlace(c, n))));
        s.backend("GET", "/app_notices/active", c -> CatalogRoutes.list(c.store.where("app_notices", n -> bool(n, "active") && matchesPlace(c, n)
                && (c.q("app_screen") == null || c.q("app_screen").equals(str(n, "app_screen"))))));
        s.backend("POST", "/chats", c -> {
            JsonObject body = c.json();
            if (str(body, "market_id") == null) {
                return Call.error(422, "Informe o mercado");
            }
            return Call.created(newChat(c, body, null));
        });
        s.backend("POST", "/chats/create_order_chat", c -> {
            JsonObject order = c.store.find("orders", "id", str(c.json(), "order_id"));
            if (order == null) {
                return Call.error(404, "Pedido não encontrado");
            }
            JsonObject chat = c.store.find("chats", "order_id", str(order, "id"));
            if (chat == null) {
                JsonObject body = new JsonObject();
                body.addProperty("market_id", str(order, "market_id"));
                body.addProperty("customer_id", str(order, "customer_id"));
                chat = newChat(c, body, (int) num(order, "id"));
            }
            return Call.ok(chat);
        });
        s.backend("POST", "/chats/{id}/send_message", c -> {
            JsonObject chat = c.store.find("chats", "id", c.p("id"));
            String text = str(c.json(), "text");
            if (chat == null) {
                return Call.error(404, "Conversa não encontrada");
            }
            if (text == null || text.trim().isEmpty()) {
                return Call.error(422, "Mensagem vazia");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", arr(chat, "messages").size() + 1);
            message.addProperty("text", text);
            message.addProperty("from_market", false);
            Date now = new Date();
            message.addProperty("created_at", CatalogRoutes.iso(now));
            message.addProperty("created_at_time", CatalogRoutes.format("HH:mm").format(now));
            chat.getAsJsonArray("messages").add(message);
            return Call.created(message);
        });
        s.backend("POST", "/chats/send_push_notification", c -> {
            c.store.add("pushes", copy(c.json()));
            return message("Notificação enviada");
        });
        s.backend("POST", "/product_suggestions", c -> {
            JsonObject suggestion = obj(c.json(), "product_suggestion");
            if (suggestion == null || str(suggestion, "message") == null) {
                return Call.error(422, "Escreva a sugestão");
            }
            JsonObject saved = copy(suggestion);
            saved.addProperty("id", c.store.nextId("product_suggestions"));
            return Call.created(c.store.add("product_suggestions", saved));
        });
    }

    // --- customers ---

    /** The customer as sent to the app: without the club password. */
    static JsonObject view(JsonObject customer) {
        JsonObject out = copy(customer);
        out.remove("crm_password");
        return out;
    }

    /** Exchanges a signed-in document, or a refresh token, for the backend's tokens; unknown
     * documents get 404, unknown refresh tokens 401. The firebase_uid that opens a customer's
     * session is kept, and a later request with that uid alone (no document) opens it again. */
    private static Call.Reply token(Call c) {
        String refreshToken = str(c.json(), "refresh_token");
        if (refreshToken != null && !refreshToken.isEmpty()) {
            JsonObject customer = c.store.find("customers", "refresh_token", refreshToken);
            return customer == null ? Call.error(401, "Sessão expirada, entre novamente") : Call.ok(tokens(customer));
        }
        String document = CatalogRoutes.digits(str(c.json(), "document"));
        String uid = str(c.json(), "firebase_uid");
        JsonObject customer = document.isEmpty()
                ? c.store.find("customers", "firebase_uid", uid)
                : c.store.where("customers", u -> document.equals(CatalogRoutes.digits(str(u, "document")))).stream().findFirst().orElse(null);
        if (customer == null) {
            return Call.error(404, "Cliente não encontrado");
        }
        if (uid != null) {
            c.store.where("customers", u -> uid.equals(str(u, "firebase_uid"))).forEach(u -> u.remove("firebase_uid"));
            customer.addProperty("firebase_uid", uid);
        }
        return Call.ok(tokens(customer));
    }

    private static JsonObject tokens(JsonObject customer) {
        JsonObject out = new JsonObject();
        out.addProperty("access_token", str(customer, "access_token"));
        out.addProperty("refresh_token", str(customer, "refresh_token"));
        out.addProperty("customer_id", (int) num(customer, "id"));
        return out;
    }

    private static Call.Reply createCustomer(Call c) {
        JsonObject fields = obj(c.json(), "customer");
        if (fields == null) {
            return Call.error(422, "Dados do cliente ausentes");
        }
        String document = CatalogRoutes.digits(str(fields, "document"));
        if (document.length() != 11 && document.length() != 14) {
            return Call.error(422, "CPF ou CNPJ inválido");
        }
        if (!c.store.where("customers", u -> document.equals(CatalogRoutes.digits(str(u, "document")))).isEmpty()) {
            return Call.error(422, "Já existe um cliente com este documento");
        }
        JsonObject customer = copy(fields);
        int id = c.store.nextId("customers");
        customer.addProperty("id", id);
        customer.addProperty("document", document);
        customer.addProperty("brand_id", str(c.json(), "brand_id"));
        customer.addProperty("verified", true);
        JsonObject brandCustomer = new JsonObject();
        brandCustomer.addProperty("accepts_higher_value_capturing", false);
        brandCustomer.addProperty("notification_central_warning_seen", false);
        brandCustomer.addProperty("verified", true);
        customer.add("brand_customer", brandCustomer);
        customer.addProperty("access_token", "local-token-" + UUID.randomUUID());
        customer.addProperty("refresh_token", "local-refresh-" + UUID.randomUUID());
        return Call.created(view(c.store.add("customers", customer)));
    }

    private static Call.Reply updateCustomer(Call c, JsonObject customer) {
        JsonObject fields = obj(c.json(), "customer");
        if (customer == null) {
            return Call.error(401, "Sessão expirada, entre novamente");
        }
        if (fields == null) {
            return Call.error(422, "Dados do cliente ausentes");
        }
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            if (!entry.getKey().equals("id") && !entry.getKey().endsWith("_token")) {
                customer.add(entry.getKey(), entry.getValue());
            }
        }
        return Call.ok(view(customer));
    }

    private static JsonObject acceptance(Call c) {
        String customer = String.valueOf(c.q("customer_id"));
        JsonObject acceptance = c.store.where("brand_notification_acceptances", a -> c.p("b").equals(str(a, "brand_id")) && customer.equals(str(a, "customer_id")))
                .stream().findFirst().orElse(null);
        if (acceptance == null) {
            acceptance = new JsonObject();
            acceptance.addProperty("brand_id", Call.toInt(c.p("b")));
            acceptance.addProperty("customer_id", Call.toInt(customer));
            acceptance.addProperty("accepts_email", false);
            acceptance.addProperty("accepts_sms", false);
            acceptance.addProperty("accepts_push", false);
            acceptance.addProperty("accepts_whatsapp", false);
            c.store.add("brand_notification_acceptances", acceptance);
        }
        return acceptance;
    }

    // --- coupons and discounts ---

    private static Call.Reply coupons(Call c, boolean automatic) {
        String market = c.q("market_id");
        String cpf = CatalogRoutes.digits(c.q("cpf"));
        JsonArray out = new JsonArray();
        for (JsonObject coupon : c.store.where("coupons", k -> (market == null || contains(arr(k, "market_ids"), market))
                && (!automatic || bool(k, "automatic") && (arr(k, "cpfs").size() == 0 || contains(arr(k, "cpfs"), cpf))))) {
            JsonObject view = copy(coupon);
            view.remove("cpfs");
            view.remove("market_ids");
            out.add(view);
        }
        return Call.ok(out);
    }

    /** The discounts an order gets: its coupon's, then the friend credit when asked for. */
    private static Call.Reply discounts(Call c) {
        JsonObject body = c.json();
        double subtotal = num(body, "order_subtotal");
        double deliveryTax = num(body, "delivery_tax_that_the_customer_will_pay");
        JsonArray discounts = new JsonArray();
        double total = 0;
        String code = str(body, "coupon_code");
        if (code != null && !code.isEmpty()) {
            JsonObject coupon = c.store.find("coupons", "code", code.toUpperCase(new Locale("pt", "BR")));
            if (coupon == null || !contains(arr(coupon, "market_ids"), str(body, "market_id"))) {
                return Call.error(422, "Cupom inválido para este mercado");
            }
            if (subtotal < num(coupon, "min_purchase_value")) {
                return Call.error(422, String.format(Locale.ROOT, "Este cupom exige compras a partir de R$ %.2f", num(coupon, "min_purchase_value")));
            }
            double value;
            switch (String.valueOf(str(coupon, "discount_type"))) {
                case "percentage":
                    value = subtotal * num(coupon, "discount_value") / 100;
                    break;
                case "free_delivery":
                    value = deliveryTax;
                    break;
                case "free_delivery_plus_percentage":
                    value = deliveryTax + subtotal * num(coupon, "discount_value") / 100;
                    break;
                default:
                    value = Math.min(subtotal, num(coupon, "discount_value"));
            }
            discounts.add(discount(str(coupon, "title"), value, false, code));
            total += value;
        }
        JsonObject out = new JsonObject();
        out.add("discounts", discounts);
        out.addProperty("total", Store.round2(total));
        return Call.ok(out);
    }

    private static JsonObject discount(String title, double value, boolean friend, String code) {
        JsonObject discount = new JsonObject();
        discount.addProperty("title", title);
        discount.addProperty("value", Store.round2(value));
        discount.addProperty("is_friend_discount", friend);
        discount.addProperty("coupon_code", code);
        return discount;
    }

    // --- notices and chats ---

    private static boolean matchesPlace(Call c, JsonObject notice) {
        return (c.q("brand_id") == null || c.q("brand_id").equals(str(notice, "brand_id")))
                && (str(notice, "market_id") == null || str(notice, "market_id").equals(c.q("market_id")));
    }

    private static JsonObject newChat(Call c, JsonObject body, Integer orderId) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", c.store.nextId("chats"));
        chat.addProperty("market_id", str(body, "market_id"));
        chat.addProperty("customer_id", str(body, "customer_id"));
        chat.addProperty("name", str(body, "name"));
        chat.addProperty("player_id", str(body, "player_id"));
        chat.addProperty("order_id", orderId);
        chat.add("messages", new JsonArray());
        return c.store.add("chats", chat);
    }

    static Call.Reply message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return Call.ok(out);
    }
}
