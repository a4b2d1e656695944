/*
 * Serves the club services' calls from the "club" section of the shared Store instead of the real
 * services. Sign-ups, passwords and field updates change those JSON members in place, so later
 * calls see them. Each route finds a member through club(), which compares one field without
 * regard to case. Most answers are copies of the member with its password field removed.
 */
package stubs.server;

import static stubs.server.Store.copy;
import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Part of the loopback stand-in for the club (CRM) services (see StubServer), under CRM: Propz
 * (/retail/...), Mercafacil (/mercafacil/...), Izio (/PessoaRest/...) and Extrabom (/login, /users); and
 * the backend's Zoombox club calls under API (/zoombox/...). Club members are in the seed's club.
 */
final class ClubRoutes {
    private ClubRoutes() {
    }

    static void register(StubServer s) {
        String crm = StubServer.CRM;
        // Propz
        s.route("POST", crm + "/retail/pos/loyalty-program-state/v1", c -> {
            String cpf = CatalogRoutes.digits(str(c.json(), "customerId"));
            if (cpf.length() != 11) {
                return Call.error(400, "customerId inválido");
            }
            JsonObject customer = club(c, "propz", "customers", "cpf", cpf);
            if (customer == null) {
                customer = new JsonObject();
                customer.addProperty("cpf", cpf);
                customer.addProperty("email", (String) null);
                c.store.object("club").getAsJsonObject("propz").getAsJsonArray("customers").add(customer);
            }
            if (str(c.json(), "mobilePhone") != null) {
                customer.addProperty("mobile_phone", str(c.json(), "mobilePhone"));
            }
            customer.addProperty("is_registered", true);
            JsonObject out = new JsonObject();
            JsonObject view = copy(customer);
            view.addProperty("customer_id", cpf);
            out.add("customer", view);
            return Call.ok(out);
        });
        s.route("GET", crm + "/retail/skus", c -> {
            for (JsonElement promotion : promotions(c)) {
                JsonObject details = obj(promotion.getAsJsonObject(), "details");
                if (String.valueOf(c.q("skuId")).equals(str(details, "sku_id"))) {
                    return Call.ok(details);
                }
            }
            return Call.error(404, "SKU não encontrado");
        });
        s.route("GET", crm + "/retail/user-promotions/{email}", c -> {
            JsonObject customer = club(c, "propz", "customers", "email", c.p("email"));
            JsonArray page = new JsonArray();
            JsonArray all = customer == null ? new JsonArray() : promotions(c);
            int offset = c.qInt("offset") == null ? 0 : c.qInt("offset");
            int limit = c.qInt("limit") == null ? 200 : c.qInt("limit");
            for (int i = offset; i < Math.min(all.size(), offset + limit); i++) {
                page.add(all.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", all.size());
            out.add("promotions", page);
            return Call.ok(out);
        });
        // Mercafacil
        s.route("GET", crm + "/mercafacil/loyalty/{cpf}", c -> {
            JsonObject user = club(c, "mercafacil", "users", "cpf", CatalogRoutes.digits(c.p("cpf")));
            return user == null ? Call.error(404, "Cliente não cadastrado no clube") : Call.ok(user);
        });
        s.route("POST", crm + "/mercafacil/user", c -> {
            JsonObject user = obj(c.json(), "user") != null ? copy(obj(c.json(), "user")) : null;
            String cpf = user == null ? "" : CatalogRoutes.digits(str(user, "client_id"));
            if (cpf.length() != 11) {
                return Call.error(422, "CPF inválido");
            }
            JsonObject held = club(c, "mercafacil", "users", "cpf", cpf);
            if (held != null) {
                // The app posts here to save a member too: the member held takes the fields sent.
                user.entrySet().forEach(field -> held.add(field.getKey(), field.getValue()));
                return Call.created(held);
            }
            user.addProperty("cpf", cpf);
            user.addProperty("points", 0);
            user.addProperty("cashback", 0.0);
            members(c, "mercafacil", "users").add(user);
            return Call.created(user);
        });
        // Izio: each answer is wrapped as {"payload": ...}
        String izio = crm + "/PessoaRest/api/Pessoa";
        s.route("POST", izio + "/VerificarPessoaExiste/token", c -> {
            JsonObject person = person(c);
            JsonObject out = new JsonObject();
            out.addProperty("existe", person != null);
            out.addProperty("possui_senha", person != null && str(person, "nom_senha") != null);
            return Call.ok(payload(out));
        });
        s.route("POST", izio + "/ConsultarPessoa/token", c -> {
            JsonObject person = person(c);
            if (person == null) {
                return Call.error(404, "Pessoa não encontrada");
            }
            JsonObject out = copy(person);
            out.remove("nom_senha");
            return Call.ok(payload(out));
        });
        s.route("POST", izio + "/CriarSenha/{token}", c -> {
            JsonObject person = person(c);
            String password = str(c.json(), "nom_senha");
            if (person == null) {
                return Call.error(404, "Pessoa não encontrada");
            }
            if (password == null || password.length() < 6) {
                return Call.error(422, "A senha deve ter 6 caracteres");
            }
            if (str(c.json(), "des_email") != null && !str(c.json(), "des_email").equalsIgnoreCase(str(person, "des_email"))) {
                return Call.error(422, "Os dados não conferem com o cadastro");
            }
            person.addProperty("nom_senha", password);
            JsonObject out = new JsonObject();
            out.addProperty("sucesso", true);
            return Call.ok(payload(out));
        });
        s.route("POST", izio + "/GerarTokenAutoLogin", c -> {
            JsonObject person = person(c);
            if (person == null || str(person, "nom_senha") == null || !str(person, "nom_senha").equals(str(c.json(), "nom_senha"))) {
                return Call.error(401, "CPF ou senha inválidos");
            }
            JsonObject out = new JsonObject();
            out.addProperty("token", "local-izio-" + UUID.randomUUID());
            out.addProperty("cod_pessoa", (int) num(person, "cod_pessoa"));
            return Call.ok(payload(out));
        });
        s.route("POST", izio + "/InserirPessoa/{token}", c -> {
            JsonObject person = copy(c.json());
            String cpf = CatalogRoutes.digits(str(person, "cod_cpf"));
            if (cpf.length() != 11) {
                return Call.error(422, "CPF inválido");
            }
            if (person(c) != null) {
                return Call.error(422, "CPF já cadastrado");
            }
            person.addProperty("cod_cpf", cpf);
            person.addProperty("cod_pessoa", members(c, "izio", "people").size() + 1);
            members(c, "izio", "people").add(person);
            JsonObject out = copy(person);
            out.remove("nom_senha");
            return Call.created(payload(out));
        });
        s.route("POST", izio + "/AtualizarPessoa/{token}", c -> {
            JsonObject person = club(c, "izio", "people", "cod_pessoa", str(c.json(), "cod_pessoa"));
            if (person == null) {
                person = person(c);
            }
            if (person == null) {
                return Call.error(404, "Pessoa não encontrada");
            }
            for (Map.Entry<String, JsonElement> entry : c.json().entrySet()) {
                if (!entry.getKey().equals("cod_pessoa") && !entry.getKey().equals("cod_cpf")) {
                    person.add(entry.getKey(), entry.getValue());
                }
            }
            JsonObject out = copy(person);
            out.remove("nom_senha");
            return Call.ok(payload(out));
        });
        // Extrabom: the app signs in to the club's API with the brand's club token and secret,
        // then looks the member up by CPF with the access token it got.
        s.route("POST", crm + "/login", c -> {
            JsonObject module = obj(c.store.all("brands").get(0).getAsJsonObject(), "crm_module");
            if (!String.valueOf(str(module, "token")).equals(str(c.json(), "username")) || !String.valueOf(str(module, "secret")).equals(str(c.json(), "password"))) {
                return Call.error(401, "Credenciais inválidas");
            }
            JsonObject out = new JsonObject();
            out.addProperty("access_token", "local-extrabom-" + UUID.randomUUID());
            members(c, "extrabom", "tokens").add(str(out, "access_token"));
            out.addProperty("token_type", "Bearer");
            out.addProperty("expires_in", 3600);
            return Call.ok(out);
        });
        s.route("GET", crm + "/users/{cpf}", c -> {
            if (!Store.contains(members(c, "extrabom", "tokens"), String.valueOf(c.header("Authorization")).replaceFirst("^Bearer ", ""))) {
                return Call.error(401, "Token inválido");
            }
            JsonObject user = club(c, "extrabom", "users", "username", CatalogRoutes.digits(c.p("cpf")));
            if (user == null) {
                return Call.error(404, "Cliente não encontrado");
            }
            JsonObject out = copy(user);
            out.remove("password");
            return Call.ok(out);
        });
        // Zoombox, through the backend
        s.route("POST", StubServer.API + "/zoombox/login", c -> {
            JsonObject client = club(c, "zoombox", "clients", "login", CatalogRoutes.digits(str(c.json(), "login")));
            // The club answers 451 for a CPF it does not know and 400 for a wrong password.
            if (client == null) {
                return Call.error(451, "CPF não cadastrado");
            }
            if (!String.valueOf(str(client, "senha")).equals(str(c.json(), "senha"))) {
                return Call.error(400, "Senha inválida");
            }
            JsonObject out = copy(client);
            out.remove("senha");
            out.addProperty("full_name", str(client, "name"));
            return Call.ok(out);
        });
        s.route("POST", StubServer.API + "/zoombox/register", c -> {
            String cpf = CatalogRoutes.digits(str(c.json(), "cpf"));
            if (cpf.length() != 11 || club(c, "zoombox", "clients", "login", cpf) != null || str(c.json(), "senha") == null) {
                return Call.error(400, "Cadastro não aceito");
            }
            JsonObject client = copy(c.json());
            client.addProperty("login", cpf);
            client.addProperty("id", members(c, "zoombox", "clients").size() + 1);
            client.addProperty("name", str(c.json(), "nome"));
            members(c, "zoombox", "clients").add(client);
            JsonObject out = copy(client);
            out.remove("senha");
            out.addProperty("full_name", str(client, "name"));
            return Call.created(out);
        });
        s.route("GET", StubServer.API + "/zoombox/form_options", c -> Call.ok(c.store.object("club").getAsJsonObject("zoombox").getAsJsonObject("form_options")));
    }

    private static JsonObject payload(JsonObject value) {
        JsonObject out = new JsonObject();
        out.add("payload", value);
        return out;
    }

    private static JsonArray members(Call c, String club, String collection) {
        return c.store.object("club").getAsJsonObject(club).getAsJsonArray(collection);
    }

    private static JsonObject club(Call c, String club, String collection, String key, String value) {
        for (JsonElement element : members(c, club, collection)) {
            if (value != null && value.equalsIgnoreCase(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray promotions(Call c) {
        return members(c, "propz", "promotions");
    }

    private static JsonObject person(Call c) {
        return club(c, "izio", "people", "cod_cpf", CatalogRoutes.digits(str(c.json(), "cod_cpf")));
    }
}
