/*
 * Inspections: routes of the replacement backend. The inspection tree lives inside the task rows
 * ("section" of a row of "tasks"), found by its task_inspection_id; the answers posted here are
 * written into it, so the task lists show them on later reads (the review). Follow-up tasks are the
 * rows of "inspection_tasks" (written by ChatRoutes); registered photos go to "files".
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class InspectionRoutes {

    static void register(Backend b) {
        b.route("GET", "api/v1/template/inspection/subtask/list", r -> {
            int subSection = r.param("sub_section_id") == null ? 0 : r.intParam("sub_section_id");
            JsonArray list = new JsonArray();
            for (JsonElement row : b.table("inspection_tasks")) {
                JsonObject task = row.getAsJsonObject();
                if (task.get("task_id").getAsInt() == r.intParam("task_id") && task.get("section_id").getAsInt() == r.intParam("section_id")
                        && task.get("sub_section_id").getAsInt() == subSection) list.add(task);
            }
            return list;
        });

        // without the size parts: the room is counted, one room size each; with them: that room size
        b.route("POST", "api/v1/room/size/quantities", r -> {
            JsonObject section = section(b, r.intParam("task_inspection_id"));
            if (r.param("height") == null) {
                JsonArray sizes = new JsonArray();
                for (int i = 0; i < r.intParam("quantity"); i++) {
                    JsonObject size = new JsonObject();
                    size.addProperty("id", b.nextId("room_sizes"));
                    size.addProperty("room_id", r.intParam("room_id"));
                    b.table("room_sizes").add(size);
                    sizes.add(size);
                }
                section.add("roomSizes", sizes);
                return sizes;
            }
            JsonObject size = roomSize(b, section);
            for (JsonElement row : section.getAsJsonArray("roomSizes")) {
                if (row.getAsJsonObject().get("id").getAsInt() == r.intParam("room_size_id")) size = row.getAsJsonObject();
            }
            dimensions(size, r);
            size.addProperty("quantity", r.intParam("quantity"));
            return new JsonObject();
        });

        b.route("POST", "api/v1/object/size", r -> {
            for (JsonElement row : section(b, r.intParam("task_inspection_id")).getAsJsonArray("subSections")) {
                JsonObject subSection = row.getAsJsonObject();
                JsonElement object = subSection.get("object");
                if (object != null && object.isJsonObject() && object.getAsJsonObject().get("id").getAsInt() == r.intParam("object_id")) {
                    subSection.add("objectSize", dimensions(new JsonObject(), r));
                    return new JsonObject();
                }
            }
            throw new Backend.HttpError(400, "No such object " + r.param("object_id"));
        });

        // one answer of an input method of the section, or of the sub-section the part map names
        b.route("POST", "api/v1/template/input/methods", r -> {
            JsonObject section = section(b, r.intParam("task_inspection_id"));
            JsonObject entity = r.param("sub_section_id") == null ? section : child(section, "subSections", r.intParam("sub_section_id"));
            JsonObject method = child(entity, "inputMethods", r.intParam("input_method_id"));
            if (r.param("condition_type") != null) {
                JsonObject condition = new JsonObject();
                condition.addProperty("id", r.intParam("input_method_id"));
                condition.addProperty("value", r.param("condition_type"));
                method.add("inputMethodCondition", condition);
            }
            if (r.param("quantity") != null) method.addProperty("quantity", r.intParam("quantity"));
            if (r.param("height") != null) {
                if (entity == section) dimensions(roomSize(b, section), r);
                else entity.add("objectSize", dimensions(new JsonObject(), r));
            }
            return new JsonObject();
        });

        b.route("POST", "api/v1/file/create", r -> {
            for (JsonElement image : r.json().getAsJsonArray()) b.table("files").add(image);
            return new JsonObject();
        });
    }

    /** the section of a task that has this task_inspection_id */
    static JsonObject section(Backend b, int taskInspectionId) {
        for (JsonElement task : b.table("tasks")) {
            JsonElement sections = task.getAsJsonObject().get("section");
            if (sections == null || !sections.isJsonArray()) continue;
            for (JsonElement section : sections.getAsJsonArray()) {
                if (section.getAsJsonObject().get("task_inspection_id").getAsInt() == taskInspectionId) return section.getAsJsonObject();
            }
        }
        throw new Backend.HttpError(400, "No such inspection " + taskInspectionId);
    }

    private static JsonObject child(JsonObject parent, String list, int id) {
        for (JsonElement row : parent.getAsJsonArray(list)) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject();
        }
        throw new Backend.HttpError(400, "No such " + list + " " + id);
    }

    /** the first room size of the section, made when it has none */
    private static JsonObject roomSize(Backend b, JsonObject section) {
        if (!section.has("roomSizes") || !section.get("roomSizes").isJsonArray()) section.add("roomSizes", new JsonArray());
        JsonArray sizes = section.getAsJsonArray("roomSizes");
        if (sizes.size() == 0) {
            JsonObject size = new JsonObject();
            size.addProperty("id", b.nextId("room_sizes"));
            b.table("room_sizes").add(size);
            sizes.add(size);
        }
        return sizes.get(0).getAsJsonObject();
    }

    private static JsonObject dimensions(JsonObject size, Backend.Request r) {
        for (String key : new String[]{"length", "width", "height"}) size.addProperty(key, r.intParam(key));
        return size;
    }
}
