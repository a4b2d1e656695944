package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.bool;
import static stubs.server.Store.copy;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the loopback stand-in for the app's backend and card authoriser (see StubServer): cart
 * check, orders (create, list, show, status, items, cancel, reschedule, change items, drive-thru
 * arrival, logs), extra-value ("capture up") requests and the billing service's authorise call.
 */
final class OrderRoutes {
    private static final Locale PT_BR = new Locale("pt", "BR");
    private static final long PIX_SECONDS = 1800;

    private OrderRoutes() {
    }

    static void register(StubServer s) {
        s.backend("POST", "/markets/{m}/orders/check", c -> Call.ok(problems(c, lines(c.json()))));
        s.backend("POST", "/markets/{m}/orders/create", OrderRoutes::create);
        s.backend("GET", "/orders", c -> {
            JsonObject customer = c.customer();
            if (customer == null) {
                return Call.error(401, "Sessão expirada, entre novamente");
            }
            JsonArray out = new JsonArray();
            List<JsonObject> orders = c.store.where("orders", o -> str(customer, "id").equals(str(o, "customer_id")));
            for (int i = orders.size() - 1; i >= 0; i--) {
                out.add(view(c.store, orders.get(i)));
            }
            return Call.ok(out);
        });
        s.backend("GET", "/orders/{o}", c -> withOrder(c, order -> Call.ok("v2".equals(c.p("version")) ? show(c.store, order) : view(c.store, order))));
        s.backend("GET", "/orders/{o}/status", c -> withOrder(c, order -> {
            JsonObject out = new JsonObject();
            out.addProperty("antifraud_status", str(order, "antifraud_status"));
            out.addProperty("status", str(order, "status"));
            out.addProperty("message", "payment_refused".equals(str(order, "status")) ? "Pagamento não autorizado" : null);
            return Call.ok(out);
        }));
        s.backend("GET", "/orders/{o}/order_items", c -> withOrder(c, order -> Call.ok(view(c.store, order).get("order_items"))));
        s.backend("POST", "/orders/{o}/cancel", c -> withOrder(c, order -> {
            if (!cancellable(order)) {
                return Call.error(422, "Este pedido não pode mais ser cancelado");
            }
            String reason = str(c.json(), "cancellation_reason");
            if (reason == null || reason.trim().isEmpty()) {
                return Call.error(422, "Informe o motivo do cancelamento");
            }
            order.addProperty("status", "canceled");
            order.addProperty("cancellation_reason", reason);
            order.add("canceled_by_customer_id", Store.orNull(c.json().get("customer_id")));
            order.addProperty("canceled_at", CatalogRoutes.iso(new Date()));
            returnStock(c.store, order);
            return Call.ok(view(c.store, order));
        }));
        s.backend("POST", "/orders/{o}/update_delivery_schedule_time", c -> withOrder(c, order -> {
            JsonObject body = c.json();
            if (!cancellable(order)) {
                return Call.error(422, "O horário deste pedido não pode mais ser alterado");
            }
            if (parse(str(body, "new_deliver_start_time")) == null || parse(str(body, "new_deliver_end_time")) == null) {
                return Call.error(422, "Horário inválido");
            }
            order.addProperty("deliver_start_time", CatalogRoutes.iso(parse(str(body, "new_deliver_start_time"))));
            order.addProperty("deliver_end_time", CatalogRoutes.iso(parse(str(body, "new_deliver_end_time"))));
            return Call.ok(view(c.store, order));
        }));
        s.backend("POST", "/orders/{o}/update_order_items", c -> withOrder(c, order -> {
            if (!"received".equals(str(order, "status"))) {
                return Call.error(422, "Este pedido não pode mais ser alterado");
            }
            JsonArray lines = lines(c.json());
            JsonArray problems = problems(c, lines);
            if (problems.size() > 0) {
                return rejected(problems);
            }
            returnStock(c.store, order);
            order.add("order_items", priced(c.store, lines));
            return Call.ok(view(c.store, order));
        }));
        s.backend("POST", "/orders/{o}/notify_that_customer_arrived_at_market", c -> withOrder(c, order -> {
            if (!drivethru(c.store, order)) {
                return Call.error(422, "Apenas pedidos drive-thru avisam a chegada");
            }
            order.addProperty("customer_arrived_at", CatalogRoutes.iso(new Date()));
            return AccountRoutes.message("A loja foi avisada da sua chegada");
        }));
        s.backend("GET", "/orders/{o}/customer_extra_value_requests", c -> withOrder(c, order -> {
            List<JsonObject> requests = c.store.where("extra_value_requests", r -> str(order, "id").equals(str(r, "order_id")));
            return requests.isEmpty() ? Call.error(404, "Nenhuma solicitação para este pedido") : Call.ok(requests.get(requests.size() - 1));
        }));
        s.backend("PATCH", "/orders/{o}/customer_extra_value_requests/{r}", c -> withOrder(c, order -> {
            JsonObject request = c.store.find("extra_value_requests", "id", c.p("r"));
            String status = str(c.json(), "status");
            if (request == null || !str(order, "id").equals(str(request, "order_id"))) {
                return Call.error(404, "Solicitação não encontrada");
            }
            if (!"pending".equals(str(request, "status"))) {
                return Call.error(422, "Esta solicitação já foi respondida");
            }
            if (!"accepted".equals(status) && !"denied".equals(status)) {
                return Call.error(422, "Resposta inválida");
            }
            request.addProperty("status", status);
            if ("accepted".equals(status)) {
                order.addProperty("extra_value", num(order, "extra_value") + num(request, "value"));
            }
            return Call.ok(request);
        }));
        s.backend("POST", "/order_logs", c -> {
            JsonObject log = obj(c.json(), "order_log");
            if (log == null || c.store.find("orders", "id", str(log, "order_id")) == null) {
                return Call.error(422, "Pedido não encontrado");
            }
            JsonObject saved = copy(log);
            saved.addProperty("id", c.store.nextId("order_logs"));
            saved.addProperty("created_at", CatalogRoutes.iso(new Date()));
            return Call.created(c.store.add("order_logs", saved));
        });
        s.route("POST", StubServer.BILLING + "/authorize", OrderRoutes::authorize);
    }

    interface OrderAction {
        Call.Reply apply(JsonObject order) throws Exception;
    }

    private static Call.Reply withOrder(Call c, OrderAction action) throws Exception {
        JsonObject order = c.store.find("orders", "id", c.p("o"));
        return order == null ? Call.error(404, "Pedido não encontrado") : action.apply(order);
    }

    // --- creating ---

    private static JsonArray lines(JsonObject body) {
        JsonObject order = obj(body, "order");
        return arr(order != null ? order : body, "order_items_attributes");
    }

    /** What stops the lines from being ordered: unknown or missing items, short stock, new prices. */
    static JsonArray problems(Call c, JsonArray lines) {
        JsonArray problems = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = c.store.find("items", "id", str(line, "item_id"));
            JsonObject problem = new JsonObject();
            if (item == null || num(item, "stock") <= 0) {
                problem.addProperty("error_message", (item == null ? "Um produto" : str(item, "description")) + " está indisponível e foi removido");
                problem.addProperty("action", "remove");
                problem.addProperty("item_id_to_remove", Call.toInt(str(line, "item_id")));
                problem.add("fixed_item", null);
            } else if (num(line, "amount") > num(item, "stock")) {
                problem.addProperty("error_message", "Só temos " + (int) num(item, "stock") + " de " + str(item, "description"));
                problem.addProperty("action", "replace");
                problem.addProperty("item_id_to_remove", Call.toInt(str(line, "item_id")));
                JsonObject fixed = CatalogRoutes.product(item);
                fixed.addProperty("amount", num(item, "stock"));
                problem.add("fixed_item", fixed);
            } else if (line.has("price") && Math.abs(num(line, "price") - price(c.store, lines, line, item)) > 0.005) {
                problem.addProperty("error_message", "O preço de " + str(item, "description") + " mudou");
                problem.addProperty("action", "replace");
                problem.addProperty("item_id_to_remove", Call.toInt(str(line, "item_id")));
                problem.add("fixed_item", CatalogRoutes.product(item));
            } else {
                continue;
            }
            problems.add(problem);
        }
        return problems;
    }

    private static Call.Reply rejected(JsonArray problems) {
        Call.Reply reply = Call.error(406, problems.get(0).getAsJsonObject().get("error_message").getAsString());
        reply.json.getAsJsonObject().add("problems", problems);
        return reply;
    }

    /**
     * What a unit of the line's item costs: a take-more promotion's price while the lines hold, for
     * each unit of it, one step of the promotion's full-price item; otherwise the item's price.
     */
    private static double price(Store store, JsonArray lines, JsonObject line, JsonObject item) {
        Double offer = CatalogRoutes.offerPrice(store, item);
        JsonObject buying = offer == null ? null : CatalogRoutes.buyingItem(store, item);
        double bought = 0;
        for (JsonElement other : lines) {
            if (buying != null && str(buying, "id").equals(str(other.getAsJsonObject(), "item_id"))) {
                bought += num(other.getAsJsonObject(), "amount");
            }
        }
        double step = buying == null ? 0 : num(arr(buying, "promotion_table").get(0).getAsJsonObject(), "amount");
        return step > 0 && num(line, "amount") <= Math.floor(bought / step) ? offer : num(item, "price");
    }

    /** The lines at the store's prices, with stock taken. */
    private static JsonArray priced(Store store, JsonArray lines) {
        JsonArray out = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = store.find("items", "id", str(line, "item_id"));
            JsonObject saved = new JsonObject();
            saved.addProperty("item_id", (int) num(item, "id"));
            saved.addProperty("amount", num(line, "amount"));
            saved.addProperty("price", price(store, lines, line, item));
            saved.add("preferences", line.get("preferences"));
            saved.add("origin", line.get("origin"));
            item.addProperty("stock", num(item, "stock") - num(line, "amount"));
            out.add(saved);
        }
        return out;
    }

    private static void returnStock(Store store, JsonObject order) {
        for (JsonElement element : arr(order, "order_items")) {
            JsonObject item = store.find("items", "id", str(element.getAsJsonObject(), "item_id"));
            if (item != null) {
                item.addProperty("stock", num(item, "stock") + num(element.getAsJsonObject(), "amount"));
            }
        }
    }

    private static Call.Reply create(Call c) {
        JsonObject body = c.json();
        JsonObject fields = obj(body, "order");
        JsonObject market = c.store.find("markets", "id", c.p("m"));
        if (fields == null || market == null) {
            return Call.error(422, "Pedido ou mercado inválido");
        }
        JsonObject customer = c.customer();
        String cpf = CatalogRoutes.digits(str(body, "cpf"));
        if (customer == null && !cpf.isEmpty()) {
            customer = c.store.where("customers", u -> cpf.equals(CatalogRoutes.digits(str(u, "document")))).stream().findFirst().orElse(null);
        }
        if (customer == null) {
            return Call.error(401, "Entre na sua conta para finalizar o pedido");
        }
        JsonObject method = c.store.find("delivery_methods", "id", str(fields, "delivery_method_id"));
        if (method == null || !c.p("m").equals(str(method, "market_id"))) {
            return Call.error(422, "Escolha uma forma de entrega deste mercado");
        }
        JsonObject paymentType = c.store.find("payment_types", "id", str(fields, "payment_type_id"));
        if (paymentType == null) {
            return Call.error(422, "Escolha uma forma de pagamento");
        }
        JsonArray lines = lines(body);
        if (lines.size() == 0) {
            return Call.error(422, "O carrinho está vazio");
        }
        JsonArray problems = problems(c, lines);
        if (problems.size() > 0) {
            return rejected(problems);
        }
        double subtotal = 0;
        for (JsonElement line : lines) {
            JsonObject item = c.store.find("items", "id", str(line.getAsJsonObject(), "item_id"));
            subtotal += price(c.store, lines, line.getAsJsonObject(), item) * num(line.getAsJsonObject(), "amount");
        }
        if (subtotal < num(method, "min_order_price")) {
            return Call.error(422, String.format(Locale.ROOT, "O pedido mínimo é de R$ %.2f", num(method, "min_order_price")));
        }
        boolean online = bool(paymentType, "is_online_payment");
        JsonObject order = new JsonObject();
        order.addProperty("id", c.store.nextId("orders"));
        int number = (int) num(c.store.data, "next_order_number");
        c.store.data.addProperty("next_order_number", number + 1);
        order.addProperty("number", String.valueOf(number));
        order.addProperty("customer_id", (int) num(customer, "id"));
        order.addProperty("market_id", c.p("m"));
        order.addProperty("status", online ? "waiting" : "received");
        order.addProperty("antifraud_status", online && !bool(paymentType, "is_pix") && !"picpay".equals(str(paymentType, "company")) ? "created" : null);
        order.addProperty("delivery_method_id", (int) num(method, "id"));
        order.addProperty("payment_type_id", (int) num(paymentType, "id"));
        order.addProperty("created_at", CatalogRoutes.iso(new Date()));
        order.add("deliver_start_time", fields.get("deliver_start_time"));
        order.add("deliver_end_time", fields.get("deliver_end_time"));
        order.addProperty("address", "drivethru".equals(str(method, "type")) ? address(obj(market, "drivethru_address")) : address(obj(customer, "address")));
        order.addProperty("delivery_tax", num(fields, "delivery_tax"));
        order.addProperty("service_tax", num(fields, "service_tax"));
        order.add("cash", fields.get("cash"));
        order.add("coupon_code", fields.get("coupon_code"));
        order.add("missing_items_option", fields.get("missing_items_option"));
        order.addProperty("accepts_higher_value_capturing", bool(fields, "accepts_higher_value_capturing") || bool(body, "accepts_higher_value_capturing"));
        order.addProperty("higher_value_limit", Math.max(num(fields, "higher_value_limit"), num(body, "higher_value_limit")));
        order.addProperty("discount", Store.round2(discount(c.store, str(fields, "coupon_code"), c.p("m"), subtotal, num(fields, "delivery_tax")) + num(fields, "friend_campaign_discount")));
        order.addProperty("rated", false);
        order.add("order_items", priced(c.store, lines));
        c.store.add("orders", order);
        return Call.created(view(c.store, order));
    }

    private static double discount(Store store, String code, String marketId, double subtotal, double deliveryTax) {
        JsonObject coupon = code == null ? null : store.find("coupons", "code", code.toUpperCase(PT_BR));
        if (coupon == null || !Store.contains(arr(coupon, "market_ids"), marketId) || subtotal < num(coupon, "min_purchase_value")) {
            return 0;
        }
        switch (String.valueOf(str(coupon, "discount_type"))) {
            case "percentage":
                return subtotal * num(coupon, "discount_value") / 100;
            case "free_delivery":
                return deliveryTax;
            case "free_delivery_plus_percentage":
                return deliveryTax + subtotal * num(coupon, "discount_value") / 100;
            default:
                return Math.min(subtotal, num(coupon, "discount_value"));
        }
    }

    private static String address(JsonObject a) {
        if (a == null) {
            return null;
        }
        String complement = str(a, "complement");
        return str(a, "street") + ", " + str(a, "number") + (complement == null || complement.isEmpty() ? "" : " - " + complement) + " - " + str(a, "neighborhood");
    }

    // --- reading ---

    private static boolean cancellable(JsonObject order) {
        String status = str(order, "status");
        return "waiting".equals(status) || "received".equals(status);
    }

    private static boolean drivethru(Store store, JsonObject order) {
        return "drivethru".equals(str(store.find("delivery_methods", "id", str(order, "delivery_method_id")), "type"));
    }

    /** An order as v2 shows it (the offers home's pending Pix card): the view, with the payment type itself and the plain status. */
    static JsonObject show(Store store, JsonObject order) {
        JsonObject out = view(store, order);
        out.add("payment_type", copy(store.find("payment_types", "id", str(order, "payment_type_id"))));
        out.addProperty("status", str(order, "status"));
        return out;
    }

    /** An order as the app reads it: totals, status, time ranges and what may be done with it. */
    static JsonObject view(Store store, JsonObject order) {
        JsonObject out = copy(order);
        JsonObject market = store.find("markets", "id", str(order, "market_id"));
        JsonObject method = store.find("delivery_methods", "id", str(order, "delivery_method_id"));
        JsonObject paymentType = store.find("payment_types", "id", str(order, "payment_type_id"));
        out.addProperty("market", str(market, "name"));
        out.addProperty("market_phone_number", str(market, "phone_number"));
        out.addProperty("is_drivethru", drivethru(store, order));
        out.addProperty("delivery_method", str(method, "display_name"));
        out.addProperty("max_items_amount", (int) num(method, "max_items_amount"));
        out.addProperty("payment_type", str(paymentType, "display_name"));
        out.addProperty("drivethru_customer_orientation", drivethru(store, order) ? "Estacione numa vaga do drive-thru e toque em \"Cheguei\"" : null);
        out.add("locker_token", Store.orNull(order.get("locker_token")));
        out.add("locker_address", Store.orNull(order.get("locker_address")));
        double subtotal = 0;
        JsonArray items = new JsonArray();
        for (JsonElement element : arr(order, "order_items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = store.find("items", "id", str(line, "item_id"));
            boolean kg = num(item, "sold_in_kg") > 0;
            double amount = num(line, "amount");
            double total = Store.round2(num(line, "price") * amount);
            subtotal += total;
            JsonObject view = copy(line);
            view.addProperty("id", items.size() + 1);
            view.addProperty("description", str(item, "description"));
            view.addProperty("image", str(item, "image_url"));
            view.addProperty("unit", kg ? "kg" : "unit");
            // A kg item is sold in units of amount_in_kilo kg each (5 of 0.2 kg = 1 kg).
            double kilos = amount * num(item, "amount_in_kilo");
            view.addProperty("amount_in_kilo", kg ? kilos : null);
            view.addProperty("amount_text", kg ? String.format(PT_BR, "%.3f kg", kilos) : (int) amount + " un");
            view.addProperty("original_amount", amount);
            view.addProperty("original_amount_in_kilo_text", kg ? String.format(PT_BR, "%.3f kg", kilos) : null);
            view.addProperty("total_price", total);
            view.addProperty("out_of_stock", false);
            view.addProperty("added_by_market", false);
            items.add(view);
        }
        out.add("order_items", items);
        double additions = num(order, "delivery_tax") + num(order, "service_tax") + num(order, "extra_value");
        out.addProperty("subtotal", Store.round2(subtotal));
        out.addProperty("subtotal_with_additions", Store.round2(subtotal + num(order, "extra_value")));
        out.addProperty("total_price", Store.round2(subtotal + additions - num(order, "discount")));
        out.add("status", status(str(order, "status")));
        Date start = parse(str(order, "deliver_start_time"));
        Date end = parse(str(order, "deliver_end_time"));
        if (start != null && end != null) {
            String hours = CatalogRoutes.format("HH:mm").format(start) + " às " + CatalogRoutes.format("HH:mm").format(end);
            out.addProperty("delivery_time_range_string", hours);
            out.addProperty("delivery_date_time_range_string", CatalogRoutes.format("dd/MM/yyyy").format(start) + ", das " + hours);
            java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("dd 'de' MMMM", PT_BR);
            month.setTimeZone(CatalogRoutes.ZONE);
            out.addProperty("delivery_month_time_range_string", month.format(start) + ", das " + hours);
        }
        String status = str(order, "status");
        boolean delivered = "delivered".equals(status);
        out.addProperty("can_request_cancellation", cancellable(order));
        out.addProperty("can_edit", "received".equals(status));
        out.addProperty("can_rate", delivered && !bool(order, "rated"));
        out.addProperty("has_not_expirated_rate", delivered && end != null && new Date().getTime() - end.getTime() < 7L * 86_400_000L);
        out.addProperty("can_chat", !delivered && !"canceled".equals(status));
        out.add("online_buy", out.get("pix_info"));
        return out;
    }

    static JsonObject status(String status) {
        String[][] names = {
            {"waiting", "Aguardando pagamento", "#FFC107"},
            {"received", "Pedido recebido", "#2196F3"},
            {"separating", "Em separação", "#3F51B5"},
            {"delivering", "Saiu para entrega", "#009688"},
            {"delivered", "Entregue", "#4CAF50"},
            {"canceled", "Cancelado", "#F44336"},
            {"payment_refused", "Pagamento recusado", "#F44336"}};
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        for (String[] name : names) {
            if (name[0].equals(status)) {
                out.addProperty("display_name", name[1]);
                out.addProperty("color", name[2]);
            }
        }
        return out;
    }

    static Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm"}) {
            try {
                return CatalogRoutes.format(pattern).parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    // --- paying ---

    /** Marks an order's Pix as paid: the order moves on to received. */
    static JsonObject markPaid(Store store, int orderId) {
        JsonObject order = store.find("orders", "id", orderId);
        if (order != null && "waiting".equals(str(order, "status"))) {
            order.addProperty("status", "received");
            order.addProperty("paid_at", CatalogRoutes.iso(new Date()));
        }
        return order;
    }

    /** A market's extra-value request on an order, pending the customer's answer. */
    static JsonObject requestExtraValue(Store store, int orderId, double value) {
        JsonObject order = store.find("orders", "id", orderId);
        if (order == null) {
            throw new IllegalArgumentException("No order " + orderId);
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", store.nextId("extra_value_requests"));
        request.addProperty("order_id", orderId);
        request.addProperty("order_number", str(order, "number"));
        request.addProperty("status", "pending");
        request.addProperty("value", value);
        request.addProperty("new_total_price", Store.round2(num(view(store, order), "total_price") + value));
        // The order's value if the customer accepts, as the app shows it (order_value).
        request.addProperty("order_value", Store.round2(num(view(store, order), "total_price") + value));
        request.addProperty("message", String.format(PT_BR, "Alguns itens pesaram mais: aceita pagar R$ %.2f a mais?", value));
        return store.add("extra_value_requests", request);
    }

    /**
     * The billing service. Pix gets a code valid for 30 minutes and PicPay a payment link; a card
     * (saved or typed) is authorised only after StubServer.setCardAuthorised(true), otherwise the
     * answer is 402 and the order's antifraud status reads reproved.
     */
    private static Call.Reply authorize(Call c) {
        JsonObject body = c.json();
        c.store.add("authorizations", body);
        JsonObject payment = obj(body, "payment") != null ? obj(body, "payment") : new JsonObject();
        JsonObject order = c.store.find("orders", "id", str(body, "order_id"));
        if (order == null) {
            String number = str(body, "order_number") != null ? str(body, "order_number") : str(payment, "order_number");
            order = c.store.find("orders", "number", number);
        }
        boolean card = payment.has("card_id") || payment.has("card_number");
        if (order == null && !card) {
            return Call.error(404, "Pedido não encontrado");
        }
        JsonObject paymentType = order == null ? null : c.store.find("payment_types", "id", str(order, "payment_type_id"));
        JsonObject out = new JsonObject();
        if (!card && "picpay".equals(str(paymentType, "company"))) {
            out.addProperty("pic_pay_url", c.base + StubServer.BILLING + "/picpay/" + str(order, "number"));
            return Call.ok(out);
        }
        if (!card) {
            JsonObject pix = new JsonObject();
            pix.addProperty("pix_qr_code", "00020126580014BR.GOV.BCB.PIX0136local-" + str(order, "number") + "5204000053039865802BR5925SUPERMERCADO CALTANOR6009SAO PAULO6304ABCD");
            pix.addProperty("expires_in", PIX_SECONDS);
            pix.addProperty("expires_at", CatalogRoutes.iso(new Date(System.currentTimeMillis() + PIX_SECONDS * 1000)));
            order.add("pix_info", pix);
            out.add("pix_info", pix);
            return Call.ok(out);
        }
        if (!StubServer.isCardAuthorised()) {
            if (order != null) {
                order.addProperty("antifraud_status", "reproved");
                order.addProperty("status", "payment_refused");
            }
            Call.Reply refused = Call.error(402, "Pagamento não autorizado pela operadora do cartão");
            refused.json.getAsJsonObject().addProperty("authorized", false);
            return refused;
        }
        if (order != null) {
            order.addProperty("antifraud_status", "approved");
            order.addProperty("status", "received");
            order.addProperty("paid_at", CatalogRoutes.iso(new Date()));
        }
        if (payment.has("card_number") && str(body, "customer_id") != null) {
            String number = CatalogRoutes.digits(str(payment, "card_number"));
            JsonObject saved = new JsonObject();
            saved.addProperty("id", "card_local_" + (c.store.all("cards").size() + 1));
            saved.addProperty("customer_id", Call.toInt(str(body, "customer_id")));
            saved.addProperty("market_id", str(body, "market_id"));
            saved.addProperty("brand", str(payment, "brand"));
            saved.addProperty("last_four_digits", number.substring(Math.max(0, number.length() - 4)));
            saved.addProperty("type", "credit");
            out.add("card", c.store.add("cards", saved));
        }
        out.addProperty("authorized", true);
        out.addProperty("status", "approved");
        return Call.ok(out);
    }
}
