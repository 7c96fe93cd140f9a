/*
 * Check-out of tasks and appointments: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CheckOutRoutes {

    static void register(Backend b) {
        // the task gets its status and the names of its photos (kept in the object store under path)
        b.route("POST", "checkout/task", r -> {
            JsonObject task = b.require("tasks", "task_id", r.intParam("task_id"));
            task.addProperty("task_status", r.param("status"));
            JsonArray photos = new JsonArray();
            for (String name : r.list("photos")) photos.add(name);
            task.add("photos", photos);
            return new JsonObject();
        });

        // start_time (seconds) equal to the appointment's start closes it; another start moves it,
        // unless another appointment of the worker takes that time: then 412 with free starts (ms)
        b.route("POST", "checkout/appointment", r -> {
            JsonObject appointment = b.require("appointments", "id", r.intParam("appointment_id"));
            // an inspection's check-out sends no start: it closes the appointment
            long start = r.param("start_time") == null ? appointment.get("startTime").getAsLong() : Long.parseLong(r.param("start_time"));
            long length = appointment.get("finishTime").getAsLong() - appointment.get("startTime").getAsLong();
            if (start != appointment.get("startTime").getAsLong()) {
                if (taken(b, appointment, start, length)) {
                    JsonArray free = new JsonArray();
                    for (long next = start + length; free.size() < 3; next += length) {
                        if (!taken(b, appointment, next, length)) free.add(next * 1000);
                    }
                    throw new Backend.HttpError(412, "This time is taken").with("availableDates", free);
                }
                appointment.addProperty("startTime", start);
                appointment.addProperty("finishTime", start + length);
            } else {
                appointment.addProperty("status", "CLOSED");
            }
            appointment.addProperty("signature", r.param("signature"));
            appointment.addProperty("feedback", r.param("feedback"));
            return new JsonObject();
        });
    }

    /** whether another appointment of the same worker overlaps [start, start + length) */
    private static boolean taken(Backend b, JsonObject appointment, long start, long length) {
        for (JsonElement row : b.table("appointments")) {
            JsonObject other = row.getAsJsonObject();
            if (other.get("id").getAsInt() != appointment.get("id").getAsInt()
                    && other.get("user_id").getAsInt() == appointment.get("user_id").getAsInt()
                    && other.get("startTime").getAsLong() < start + length && start < other.get("finishTime").getAsLong()) {
                return true;
            }
        }
        return false;
    }
}
