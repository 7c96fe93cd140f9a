/*
 * Check-out of tasks and appointments: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class CheckOutRoutes {

    static void register(Backend b) {
        b.route("POST", "checkout/task", r -> {
            JsonObject task = b.require("tasks", "task_id", r.intParam("task_id"));
            task.addProperty("task_status", r.param("status"));
            JsonArray photos = new JsonArray();
            for (String name : r.list("photos")) photos.add(name);
            task.add("photos", photos);
            return new JsonObject();
        });

        b.route("POST", "checkout/appointment", r -> {
            JsonObject appointment = b.require("appointments", "id", r.intParam("appointment_id"));
            appointment.addProperty("signature", r.param("signature"));
            appointment.addProperty("feedback", r.param("feedback"));
            appointment.addProperty("status", "CLOSED");
            return new JsonObject();
        });
    }
}
