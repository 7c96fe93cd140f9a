/*
 * Company choice, current user, mobile config, device, location, and the news feed lists (appointments, tasks, leads): routes of the replacement backend.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FeedRoutes {

    static void register(Backend b) {
        b.route("GET", "api/v1/companyusers/company", r -> {
            JsonArray companies = new JsonArray();
            for (JsonObject member : members(b, r.userId)) {
                JsonObject row = new JsonObject();
                row.add("id", member.get("id"));
                row.add("company", b.find("companies", "id", member.get("company_id").getAsInt()));
                companies.add(row);
            }
            return companies;
        });

        b.route("POST", "api/v1/user/select/company", r -> {
            int company = r.intParam("companyId");
            if (member(b, r.userId, company) == null) throw new Backend.HttpError(400, "Please choose one of your companies");
            b.user(r).addProperty("company_id", company);
            return new JsonObject();
        });

        b.route("GET", "api/v1/user/current", r -> {
            JsonObject user = b.user(r);
            JsonObject current = new JsonObject();
            current.add("timezone", user.get("timezone"));
            JsonObject account = new JsonObject();
            account.add("id", user.get("id"));
            account.add("username", user.get("username"));
            current.add("user", account);
            JsonObject member = member(b, r.userId, company(b, r));
            if (member != null) {
                JsonObject role = new JsonObject();
                role.add("id", member.get("id"));
                role.add("name", member.get("role"));
                role.add("company", b.find("companies", "id", member.get("company_id").getAsInt()));
                JsonObject companyRole = new JsonObject();
                companyRole.add("id", member.get("id"));
                companyRole.add("role", role);
                current.add("user_company_role", companyRole);
            }
            return current;
        });

        // the mobile config lives on another host; workman.server sends it here too
        b.openRoute("GET", "MobileApp", r -> b.state.get("mobile_config"));

        b.route("GET", "api/v1/companydetails/filter", r -> {
            JsonObject company = b.require("companies", "id", r.intParam("company_id"));
            JsonObject details = new JsonObject();
            details.add("id", company.get("id"));
            details.add("phone", company.get("phone"));
            JsonArray list = new JsonArray();
            if (company.has("phone")) list.add(details);
            return list;
        });

        b.route("POST", "register/device", r -> {
            removeDevice(b, r.param("firebase_token"));
            JsonObject device = new JsonObject();
            device.addProperty("user_id", r.userId);
            device.addProperty("firebase_token", r.param("firebase_token"));
            device.addProperty("device_name", r.param("device_name"));
            b.table("devices").add(device);
            return new JsonObject();
        });

        b.route("POST", "user/logout", r -> {
            removeDevice(b, r.param("firebase_token"));
            b.tokens.values().removeIf(id -> id == r.userId);
            return new JsonObject();
        });

        b.route("PUT", "api/v1/gps/update/user/location", r -> {
            if (r.intParam("user_id") != r.userId) throw new Backend.HttpError(400, "Wrong user");
            JsonObject location = new JsonObject();
            location.addProperty("latitude", Double.parseDouble(r.param("latitude")));
            location.addProperty("longitude", Double.parseDouble(r.param("longitude")));
            location.addProperty("address", r.param("gps_location_id"));
            b.user(r).add("location", location);
            return new JsonObject();
        });

        // the user's appointments in the current company that start in [startDate, endDate) (seconds)
        b.route("GET", "api/v1/appointment/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject appointment : appointments(b, r, Long.parseLong(r.param("startDate")), Long.parseLong(r.param("endDate")))) {
                appointment.addProperty("nr_tasks", tasksOf(b, appointment).size());
                list.add(appointment);
            }
            return list;
        });

        // the tasks of the appointments in the dates, or with work_id those of that work
        b.route("GET", "api/v1/task/user/list/date", r -> {
            JsonArray list = new JsonArray();
            boolean byWork = r.param("work_id") != null;
            for (JsonObject appointment : appointments(b, r, byWork ? Long.MIN_VALUE : Long.parseLong(r.param("start_date")),
                    byWork ? Long.MAX_VALUE : Long.parseLong(r.param("end_date")))) {
                for (JsonElement task : tasksOf(b, appointment)) {
                    if (byWork && task.getAsJsonObject().get("work_id").getAsInt() != r.intParam("work_id")) continue;
                    task.getAsJsonObject().add("appointment_start_time", appointment.get("startTime"));
                    list.add(task);
                }
            }
            return list;
        });

        b.route("GET", "api/v1/broadcast/filter", r -> {
            if (r.intParam("user_id") != r.userId) throw new Backend.HttpError(400, "Wrong user");
            int company = r.intParam("company_id");
            if (member(b, r.userId, company) == null) throw new Backend.HttpError(400, "Please choose one of your companies");
            JsonArray list = new JsonArray();
            for (JsonElement lead : b.table("leads")) {
                if (lead.getAsJsonObject().getAsJsonObject("broadcast").getAsJsonObject("company").get("id").getAsInt() == company) list.add(lead);
            }
            return list;
        });

        b.route("GET", "api/v1/task/work", r -> byWork(b, "work_tasks", r.list("work_id"), "work", "id"));

        b.route("GET", "api/v1/file/preview/image", r -> byWork(b, "preview_images", r.list("work_id"), null, "work_id"));
    }

    private static List<JsonObject> members(Backend b, int userId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement member : b.table("company_users")) {
            if (member.getAsJsonObject().get("user_id").getAsInt() == userId) members.add(member.getAsJsonObject());
        }
        return members;
    }

    private static JsonObject member(Backend b, int userId, int company) {
        for (JsonObject member : members(b, userId)) {
            if (member.get("company_id").getAsInt() == company) return member;
        }
        return null;
    }

    /** the user's selected company, by default the first of theirs */
    static int company(Backend b, Backend.Request r) {
        JsonObject user = b.user(r);
        if (user.has("company_id")) return user.get("company_id").getAsInt();
        List<JsonObject> members = members(b, r.userId);
        return members.isEmpty() ? 0 : members.get(0).get("company_id").getAsInt();
    }

    private static List<JsonObject> appointments(Backend b, Backend.Request r, long start, long end) {
        List<JsonObject> list = new ArrayList<>();
        int company = company(b, r);
        for (JsonElement row : b.table("appointments")) {
            JsonObject appointment = row.getAsJsonObject();
            long time = appointment.get("startTime").getAsLong();
            if (appointment.get("user_id").getAsInt() == r.userId && appointment.get("company_id").getAsInt() == company
                    && time >= start && time < end) list.add(appointment);
        }
        return list;
    }

    static JsonArray tasksOf(Backend b, JsonObject appointment) {
        JsonArray tasks = new JsonArray();
        for (JsonElement task : b.table("tasks")) {
            if (task.getAsJsonObject().get("appointment_id").getAsInt() == appointment.get("id").getAsInt()) tasks.add(task);
        }
        return tasks;
    }

    /** the rows of a table whose work id (at row[object][key], or row[key]) is one of the ids */
    private static JsonArray byWork(Backend b, String table, List<String> ids, String object, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement row : b.table(table)) {
            JsonObject holder = object == null ? row.getAsJsonObject() : row.getAsJsonObject().getAsJsonObject(object);
            if (ids.contains(holder.get(key).getAsString())) list.add(row);
        }
        return list;
    }

    private static void removeDevice(Backend b, String token) {
        JsonArray devices = b.table("devices");
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (devices.get(i).getAsJsonObject().get("firebase_token").getAsString().equals(token)) devices.remove(i);
        }
    }
}
