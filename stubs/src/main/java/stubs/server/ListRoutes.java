/*
 * Keeps shopping lists as JSON objects in the Store's "lists" collection instead of a real
 * backend, and changes them in place. A list user is matched by customer id or by phone digits,
 * with a leading 55 dropped from numbers longer than 11 digits. Detail views look up each line's
 * product in the "items" collection at the time of the request.
 */
package stubs.server;

import static stubs.server.Store.arr;
import static stubs.server.Store.bool;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Locale;

/**
 * Part of the loopback stand-in for the app's backend (see StubServer): shopping lists (list,
 * show, save, rename, delete), their users (invite, leave, list) and list reminders.
 */
final class ListRoutes {
    private static final String PATH = "/caltanor_market_lists";
    private static final String[] WEEKDAYS = {"domingo", "segunda-feira", "terça-feira", "quarta-feira", "quinta-feira", "sexta-feira", "sábado"};

    private ListRoutes() {
    }

    static void register(StubServer s) {
        s.backend("GET", PATH, c -> {
            String customer = String.valueOf(c.q("customer_id"));
            JsonArray out = new JsonArray();
            for (JsonObject list : c.store.where("lists", l -> member(l, customer, null) != null
                    && (c.q("market_id") == null || c.q("market_id").equals(str(l, "market_id"))))) {
                out.add(summary(list));
            }
            return Call.ok(out);
        });
        s.backend("GET", PATH + "/{id}", c -> withList(c, list -> Call.ok(detail(c.store, list))));
        s.backend("DELETE", PATH + "/{id}", c -> withList(c, list -> {
            JsonObject user = member(list, null, c.q("phone_number"));
            if (user == null) {
                return Call.error(403, "Você não participa desta lista");
            }
            if (bool(user, "owner")) {
                c.store.remove("lists", list);
                return AccountRoutes.message("Lista apagada");
            }
            list.getAsJsonArray("users").remove(user);
            return AccountRoutes.message("Você saiu da lista");
        }));
        s.backend("POST", PATH + "/save", ListRoutes::save);
        s.backend("POST", PATH + "/invite", c -> withList(c, str(c.json(), "id"), list -> {
            String phone = phone(str(c.json(), "phone_number"));
            if (phone.length() < 10) {
                return Call.error(422, "Telefone inválido");
            }
            if (member(list, null, phone) != null) {
                return Call.error(422, "Este telefone já participa da lista");
            }
            JsonObject customer = c.store.where("customers", u -> phone.equals(phone(str(u, "phone_number")))).stream().findFirst().orElse(null);
            JsonObject user = new JsonObject();
            user.addProperty("customer_id", customer == null ? null : (int) num(customer, "id"));
            user.addProperty("name", customer == null ? null : str(customer, "name"));
            user.addProperty("phone_number", phone);
            user.addProperty("owner", false);
            list.getAsJsonArray("users").add(user);
            return Call.ok(summary(list));
        }));
        s.backend("POST", PATH + "/leave", c -> withList(c, str(c.json(), "id"), list -> {
            JsonObject user = member(list, null, str(c.json(), "phone_number"));
            if (user == null) {
                return Call.error(404, "Você não participa desta lista");
            }
            if (bool(user, "owner")) {
                return Call.error(422, "Quem criou a lista não pode sair dela");
            }
            list.getAsJsonArray("users").remove(user);
            return AccountRoutes.message("Você saiu da lista");
        }));
        s.backend("PATCH", PATH + "/{id}", c -> withList(c, list -> {
            String name = str(c.json(), "name");
            if (member(list, null, str(c.json(), "phone_number")) == null) {
                return Call.error(403, "Você não participa desta lista");
            }
            if (name == null || name.trim().isEmpty()) {
                return Call.error(422, "Informe o nome da lista");
            }
            list.addProperty("name", name.trim());
            touch(list);
            return Call.ok(summary(list));
        }));
        s.backend("GET", PATH + "/{id}/users", c -> withList(c, list -> Call.ok(arr(list, "users"))));
        s.backend("GET", PATH + "/{id}/get_reminder", c -> withList(c, list -> Call.ok(reminder(list))));
        s.backend("POST", PATH + "/{id}/market_list_reminders/save", c -> withList(c, list -> {
            JsonObject body = c.json();
            boolean weekday = str(body, "weekday") != null;
            boolean period = str(body, "time_interval") != null;
            if (weekday == period) {
                return Call.error(422, "Escolha um dia da semana ou um intervalo de dias");
            }
            if (str(body, "send_time") == null || !str(body, "send_time").matches("\\d{1,2}:\\d{1,2}")) {
                return Call.error(422, "Horário inválido");
            }
            JsonObject saved = new JsonObject();
            saved.add("weekday", body.get("weekday"));
            saved.add("time_interval", body.get("time_interval"));
            saved.addProperty("send_time", str(body, "send_time"));
            list.add("reminder", saved);
            return Call.ok(reminder(list));
        }));
    }

    interface ListAction {
        Call.Reply apply(JsonObject list) throws Exception;
    }

    private static Call.Reply withList(Call c, ListAction action) throws Exception {
        return withList(c, c.p("id"), action);
    }

    private static Call.Reply withList(Call c, String id, ListAction action) throws Exception {
        JsonObject list = c.store.find("lists", "id", id);
        return list == null ? Call.error(404, "Lista não encontrada") : action.apply(list);
    }

    /** The user of the list with this customer id or phone, or null. */
    private static JsonObject member(JsonObject list, String customerId, String phone) {
        String digits = phone(phone);
        for (JsonElement element : arr(list, "users")) {
            JsonObject user = element.getAsJsonObject();
            if (customerId != null && customerId.equals(str(user, "customer_id")) || !digits.isEmpty() && digits.equals(phone(str(user, "phone_number")))) {
                return user;
            }
        }
        return null;
    }

    /** A phone's digits without the country code 55, so that 5511987654321 and (11) 98765-4321 are one number. */
    private static String phone(String text) {
        String digits = CatalogRoutes.digits(text);
        return digits.length() > 11 && digits.startsWith("55") ? digits.substring(2) : digits;
    }

    private static JsonObject summary(JsonObject list) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "market_id", "updated_at", "created_at"}) {
            out.add(key, list.get(key));
        }
        out.addProperty("is_shared", arr(list, "users").size() > 1);
        out.addProperty("items_count", arr(list, "items").size());
        return out;
    }

    /** The list with its items priced at its market: {.., is_shared, updated_at, items}. */
    private static JsonObject detail(Store store, JsonObject list) {
        JsonObject out = summary(list);
        String owner = null;
        for (JsonElement user : arr(list, "users")) {
            if (bool(user.getAsJsonObject(), "owner")) {
                owner = str(user.getAsJsonObject(), "name");
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : arr(list, "items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = store.find("items", "id", str(line, "product_id"));
            JsonObject view = new JsonObject();
            double amount = num(line, "amount");
            boolean kg = num(item, "sold_in_kg") > 0;
            view.addProperty("product_id", Call.toInt(str(line, "product_id")));
            view.addProperty("item_id", item == null ? null : (int) num(item, "id"));
            view.addProperty("amount", amount);
            view.addProperty("amount_in_kilo", kg ? amount * num(item, "amount_in_kilo") : null);
            view.addProperty("amount_in_kilo_string", kg ? String.format(new Locale("pt", "BR"), "%.3f kg", amount * num(item, "amount_in_kilo")) : null);
            view.addProperty("available", item != null && num(item, "stock") > 0);
            view.addProperty("client_name", owner);
            view.addProperty("description", item == null ? "Produto indisponível" : str(item, "description"));
            view.addProperty("image_url", str(item, "image_url"));
            view.add("item", item == null ? null : CatalogRoutes.product(item));
            items.add(view);
        }
        out.add("items", items);
        return out;
    }

    private static Call.Reply save(Call c) {
        JsonObject body = c.json();
        JsonObject list;
        if (str(body, "id") == null) {
            String name = str(body, "name");
            JsonObject customer = c.store.find("customers", "id", str(body, "customer_id"));
            if (name == null || name.trim().isEmpty() || customer == null) {
                return Call.error(422, "Informe o nome da lista e entre na sua conta");
            }
            list = new JsonObject();
            list.addProperty("id", c.store.nextId("lists"));
            list.addProperty("name", name.trim());
            list.addProperty("market_id", str(body, "market_id"));
            list.addProperty("owner_customer_id", (int) num(customer, "id"));
            list.addProperty("created_at", stamp());
            JsonArray users = new JsonArray();
            JsonObject owner = new JsonObject();
            owner.addProperty("customer_id", (int) num(customer, "id"));
            owner.addProperty("name", str(customer, "name"));
            owner.addProperty("phone_number", str(customer, "phone_number"));
            owner.addProperty("owner", true);
            users.add(owner);
            list.add("users", users);
            list.add("items", new JsonArray());
            list.add("reminder", null);
            c.store.add("lists", list);
        } else {
            list = c.store.find("lists", "id", str(body, "id"));
            if (list == null) {
                return Call.error(404, "Lista não encontrada");
            }
            if (str(body, "name") != null && !str(body, "name").trim().isEmpty()) {
                list.addProperty("name", str(body, "name").trim());
            }
        }
        JsonArray items = bool(body, "should_override_items") ? new JsonArray() : list.getAsJsonArray("items");
        for (JsonElement element : arr(body, "products_to_add")) {
            JsonObject add = element.getAsJsonObject();
            JsonObject existing = null;
            for (JsonElement line : items) {
                if (str(line.getAsJsonObject(), "product_id").equals(str(add, "product_id"))) {
                    existing = line.getAsJsonObject();
                }
            }
            if (existing != null) {
                existing.addProperty("amount", num(add, "amount"));
            } else {
                JsonObject line = new JsonObject();
                line.addProperty("product_id", Call.toInt(str(add, "product_id")));
                line.addProperty("amount", num(add, "amount"));
                items.add(line);
            }
        }
        for (JsonElement element : arr(body, "products_to_remove")) {
            String productId = element.isJsonObject() ? str(element.getAsJsonObject(), "product_id") : element.getAsString();
            for (int i = items.size() - 1; i >= 0; i--) {
                if (str(items.get(i).getAsJsonObject(), "product_id").equals(productId)) {
                    items.remove(i);
                }
            }
        }
        list.add("items", items);
        touch(list);
        return Call.ok(detail(c.store, list));
    }

    /** The reminder with a label such as "Toda segunda-feira às 09:00" or "A cada 15 dias às 09:00". */
    private static JsonObject reminder(JsonObject list) {
        JsonObject reminder = obj(list, "reminder");
        JsonObject out = new JsonObject();
        out.add("weekday", reminder == null ? null : reminder.get("weekday"));
        out.add("time_interval", reminder == null ? null : reminder.get("time_interval"));
        out.add("send_time", reminder == null ? null : reminder.get("send_time"));
        String label = "Sem lembrete";
        if (reminder != null && str(reminder, "weekday") != null) {
            int day = Call.toInt(str(reminder, "weekday"));
            label = "Toda " + WEEKDAYS[Math.floorMod(day - 1, 7)] + " às " + str(reminder, "send_time");
        } else if (reminder != null && str(reminder, "time_interval") != null) {
            label = "A cada " + Call.toInt(str(reminder, "time_interval")) + " dias às " + str(reminder, "send_time");
        }
        out.addProperty("label", label);
        return out;
    }

    private static void touch(JsonObject list) {
        list.addProperty("updated_at", stamp());
    }

    /** yyyy-MM-dd'T'HH:mm:ss.SSSZ, the form the list screen parses. */
    private static String stamp() {
        return CatalogRoutes.format("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date());
    }
}
