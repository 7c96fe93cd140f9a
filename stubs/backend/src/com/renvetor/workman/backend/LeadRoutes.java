/*
 * Leads and bids: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LeadRoutes {

    static void register(Backend b) {
        b.route("GET", "api/v1/file/by/work", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement image : b.table("work_images")) {
                if (r.list("work_id").contains(image.getAsJsonObject().get("work_id").getAsString())) list.add(image);
            }
            return list;
        });

        b.route("GET", "api/v1/appointmentspreferredtime/project", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement time : b.table("preferred_times")) {
                if (time.getAsJsonObject().get("project_id").getAsInt() == r.intParam("project_id")) list.add(time);
            }
            return list;
        });

        // the worker takes the lead at one of its times: an appointment with the lead's tasks
        b.route("POST", "api/v1/lead/acceptlead", r -> {
            JsonObject broadcast = lead(b, r.intParam("broadcast_id")).getAsJsonObject("broadcast");
            int company = r.intParam("company_id");
            JsonObject workman = b.find("company_users", "id", r.intParam("workman_id"));
            if (r.intParam("user_id") != r.userId || workman == null || workman.get("user_id").getAsInt() != r.userId
                    || workman.get("company_id").getAsInt() != company || broadcast.getAsJsonObject("company").get("id").getAsInt() != company) {
                throw new Backend.HttpError(400, "This lead is not for you");
            }
            JsonObject time = b.find("preferred_times", "id", r.intParam("preferred_time_id"));
            if (time == null) throw new Backend.HttpError(400, "Please choose a preferred time");
            broadcast.addProperty("status", "ACCEPTED");

            JsonObject user = b.user(r);
            JsonObject work = broadcast.getAsJsonObject("work");
            JsonObject unit = work.getAsJsonObject("project").getAsJsonObject("building_unit");
            int id = b.nextId("appointments");
            JsonObject appointment = new JsonObject();
            appointment.addProperty("id", id);
            appointment.addProperty("user_id", r.userId);
            appointment.addProperty("company_id", company);
            appointment.addProperty("time", (time.get("end").getAsLong() - time.get("start").getAsLong()) / 60);
            appointment.add("startTime", time.get("start"));
            appointment.add("finishTime", time.get("end"));
            JsonObject worker = new JsonObject();
            worker.add("first_name", user.get("first_name"));
            worker.add("last_name", user.get("last_name"));
            appointment.add("worker", worker);
            JsonObject workOrder = work.deepCopy();
            workOrder.add("buildingUnit", unit);
            appointment.add("workOrder", workOrder);
            appointment.add("buildingUnit", unit);
            b.table("appointments").add(appointment);

            JsonObject bid = bid(b, broadcast.get("id").getAsInt(), r.userId);
            for (JsonElement row : b.table("work_tasks")) {
                if (row.getAsJsonObject().getAsJsonObject("work").get("id").getAsInt() != work.get("id").getAsInt()) continue;
                JsonObject scoped = row.getAsJsonObject().getAsJsonObject("task");
                String taskId = scoped.get("id").getAsString();
                JsonObject task = new JsonObject();
                task.add("task_id", scoped.get("id"));
                task.addProperty("appointment_id", id);
                task.add("work_id", work.get("id"));
                task.add("project_id", work.getAsJsonObject("project").get("id"));
                task.add("title", scoped.getAsJsonObject("scope").get("scope_name"));
                task.addProperty("task_status", "PENDING");
                task.addProperty("task_type", "REPAIR");
                task.addProperty("cost_per_unit", bid != null && bid.getAsJsonObject("amounts").has(taskId)
                        ? bid.getAsJsonObject("amounts").get(taskId).getAsString()
                        : lead(b, broadcast.get("id").getAsInt()).getAsJsonObject("bidSetting").get("value").getAsString());
                task.addProperty("isSetQrCode", false);
                task.add("preview", new JsonArray());
                task.add("section", new JsonArray());
                task.addProperty("taskS3path", "workman/tasks/" + taskId);
                task.addProperty("appointmentS3path", "workman/appointments/" + id);
                task.add("building_name", unit.getAsJsonObject("address").get("address"));
                task.add("building_unit", unit.get("unit"));
                task.add("building_unit_id", unit.get("id"));
                b.table("tasks").add(task);
            }
            return new JsonObject();
        });

        b.route("POST", "api/v1/lead/rejectlead", r -> {
            b.table("leads").remove(lead(b, r.intParam("broadcast_id")));
            return new JsonObject();
        });

        b.route("POST", "api/v1/bids", r -> {
            JsonObject broadcast = lead(b, r.intParam("broadcast_id")).getAsJsonObject("broadcast");
            if (b.find("preferred_times", "id", r.intParam("preferred_time_id")) == null) {
                throw new Backend.HttpError(400, "Please choose a preferred time");
            }
            JsonObject bid = new JsonObject();
            bid.addProperty("id", b.nextId("bids"));
            bid.addProperty("status", "OPEN");
            bid.add("broadcast_id", broadcast.get("id"));
            bid.addProperty("preferred_time_id", r.intParam("preferred_time_id"));
            bid.addProperty("user_id", r.userId);
            bid.add("amounts", new JsonObject());
            b.table("bids").add(bid);
            broadcast.addProperty("status", "BID");
            return bid;
        });

        b.route("POST", "api/v1/bidtaskamount", r -> {
            JsonObject bid = b.find("bids", "id", r.intParam("bid_id"));
            if (bid == null || bid.get("user_id").getAsInt() != r.userId) throw new Backend.HttpError(400, "No such bid");
            bid.getAsJsonObject("amounts").addProperty(r.param("task_id"), r.intParam("amount"));
            return bid;
        });

        b.route("POST", "api/v1/broadcast/add/preferred/time", r -> {
            JsonObject broadcast = lead(b, r.intParam("broadcast_id")).getAsJsonObject("broadcast");
            long start = Long.parseLong(r.param("start"));
            long end = Long.parseLong(r.param("end"));
            if (end <= start) throw new Backend.HttpError(400, "The end must be after the start");
            JsonObject time = new JsonObject();
            time.addProperty("id", b.nextId("preferred_times"));
            time.add("project_id", broadcast.getAsJsonObject("work").getAsJsonObject("project").get("id"));
            time.addProperty("start", start);
            time.addProperty("end", end);
            time.addProperty("user_id", r.intParam("user_id"));
            b.table("preferred_times").add(time);
            return time;
        });
    }

    /** the lead whose broadcast has this id */
    private static JsonObject lead(Backend b, int broadcastId) {
        for (JsonElement lead : b.table("leads")) {
            if (lead.getAsJsonObject().getAsJsonObject("broadcast").get("id").getAsInt() == broadcastId) return lead.getAsJsonObject();
        }
        throw new Backend.HttpError(400, "No such lead " + broadcastId);
    }

    /** the user's last bid on a lead, or null */
    private static JsonObject bid(Backend b, int broadcastId, int userId) {
        JsonObject found = null;
        for (JsonElement bid : b.table("bids")) {
            JsonObject row = bid.getAsJsonObject();
            if (row.get("broadcast_id").getAsInt() == broadcastId && row.get("user_id").getAsInt() == userId) found = row;
        }
        return found;
    }
}
