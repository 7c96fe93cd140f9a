/*
 * The task card: check-in, no access, suggested materials, tenant information: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class TaskRoutes {

    static void register(Backend b) {
        // the appointment's tasks go in progress, unless another appointment of the user is
        b.route("POST", "checkin/complete", r -> {
            JsonObject appointment = appointment(b, r);
            for (JsonElement row : b.table("appointments")) {
                JsonObject other = row.getAsJsonObject();
                if (other.get("user_id").getAsInt() != r.userId || other == appointment) continue;
                for (JsonElement task : FeedRoutes.tasksOf(b, other)) {
                    if ("WIP".equals(task.getAsJsonObject().get("task_status").getAsString())) {
                        JsonArray inProgress = new JsonArray();
                        inProgress.add(task.getAsJsonObject().get("task_id"));
                        throw new Backend.HttpError(400, "Please check out of the appointment in progress first")
                                .with("appointments", inProgress);
                    }
                }
            }
            for (JsonElement task : FeedRoutes.tasksOf(b, appointment)) {
                task.getAsJsonObject().addProperty("task_status", "WIP");
                task.getAsJsonObject().remove("appointment_status");
            }
            return new JsonObject();
        });

        b.route("POST", "checkin/no-access", r -> {
            for (JsonElement task : FeedRoutes.tasksOf(b, appointment(b, r))) {
                task.getAsJsonObject().addProperty("appointment_status", "NO ACCESS");
            }
            return new JsonObject();
        });

        b.route("GET", "api/v1/task/suggested/materials", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement material : b.table("suggested_materials")) {
                if (material.getAsJsonObject().get("task_id").getAsInt() == r.intParam("task_id")) list.add(material);
            }
            return list;
        });

        b.route("GET", "api/v1/tenant/unit", r -> {
            JsonArray users = new JsonArray();
            for (JsonElement tenant : b.table("tenants")) {
                if (tenant.getAsJsonObject().get("unit_id").getAsInt() == r.intParam("unit_id")) users.add(tenant);
            }
            if (users.size() == 0) throw new Backend.HttpError(400, "No tenant lives in this unit");
            JsonObject answer = new JsonObject();
            answer.add("users", users);
            return answer;
        });
    }

    /** the signed-in user's appointment named by appointment_id */
    private static JsonObject appointment(Backend b, Backend.Request r) {
        JsonObject appointment = b.require("appointments", "id", r.intParam("appointment_id"));
        if (appointment.get("user_id").getAsInt() != r.userId) throw new Backend.HttpError(400, "This appointment is not yours");
        return appointment;
    }
}
