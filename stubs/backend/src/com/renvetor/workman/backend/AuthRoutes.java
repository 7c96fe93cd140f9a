/*
 * Sign-in and invitation routes of the replacement backend. Sign-in is a plain stand-in for the
 * real SMS / e-mail service: a known phone or e-mail gets a fresh PIN, printed on the console and
 * kept in Backend.pins for tests; the PIN gives a bearer token.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class AuthRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        Map<String, Integer> pinUsers = new ConcurrentHashMap<>();

        b.openRoute("GET", "oauth/v2/auth", r -> {
            String login = r.param("phone") != null ? r.param("phone") : r.param("email");
            JsonObject user = null;
            for (JsonElement row : b.table("users")) {
                JsonObject u = row.getAsJsonObject();
                if (login != null && (login.equals(text(u, "phone")) || login.equalsIgnoreCase(text(u, "email")))) user = u;
            }
            if (user == null) throw new Backend.HttpError(401, "No user with this phone or e-mail");
            String pin = String.format("%06d", RANDOM.nextInt(1000000));
            pinUsers.put(pin, user.get("id").getAsInt());
            b.pins.put(login, pin);
            System.out.println("PIN for " + login + ": " + pin);
            return new JsonObject();
        });

        b.openRoute("POST", "oauth/v2/token", r -> {
            Integer userId = r.param("pin") == null ? null : pinUsers.remove(r.param("pin"));
            if (userId == null) throw new Backend.HttpError(401, "Wrong PIN");
            JsonObject token = new JsonObject();
            token.addProperty("access_token", b.issueToken(userId));
            token.addProperty("token_type", "bearer");
            return token;
        });

        b.openRoute("POST", "invitation/checkcode", r -> {
            JsonObject user = b.find("users", "id", invitation(b, r).get("user_id").getAsInt());
            JsonObject profile = new JsonObject();
            for (String key : new String[]{"first_name", "last_name", "email", "phone"}) profile.add(key, user.get(key));
            return profile;
        });

        b.openRoute("PUT", "invitation/user/update", r -> {
            JsonObject user = b.find("users", "id", invitation(b, r).get("user_id").getAsInt());
            for (String key : new String[]{"first_name", "last_name", "email", "phone"}) {
                if (r.param(key) != null) user.addProperty(key, r.param(key));
            }
            user.addProperty("username", text(user, "first_name") + " " + text(user, "last_name"));
            return new JsonObject();
        });
    }

    private static JsonObject invitation(Backend b, Backend.Request r) {
        JsonObject invitation = b.find("invitations", "code", r.intParam("code"));
        if (invitation == null) throw new Backend.HttpError(400, "This invitation code is not valid");
        return invitation;
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
