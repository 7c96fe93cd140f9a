/*
 * Notes of inspection sections and sub-sections: routes of the replacement backend. A note is a row
 * of "notes" keyed by the pair of ids the app sends ((section_id, task_id) for a section,
 * (section_id, sub_section_id) for a sub-section), so a note written is read back by the same pair.
 * A list with no notes answers 204 No Content.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class NoteRoutes {

    static void register(Backend b) {
        b.route("GET", "api/v1/note/section/list", r -> list(b, r, "note_section", "task_id"));
        b.route("POST", "api/v1/note/section", r -> add(b, r, "note_section", "task_id"));
        b.route("GET", "api/v1/note/sub/section/list", r -> list(b, r, "note_subsection", "sub_section_id"));
        b.route("POST", "api/v1/note/sub/section", r -> add(b, r, "note_subsection", "sub_section_id"));
    }

    private static JsonArray list(Backend b, Backend.Request r, String kind, String key) {
        JsonArray notes = new JsonArray();
        for (JsonElement row : b.table("notes")) {
            JsonObject note = row.getAsJsonObject();
            if (note.has(kind) && note.get("section_id").getAsInt() == r.intParam("section_id")
                    && note.get(key).getAsInt() == r.intParam(key)) notes.add(note);
        }
        return notes.size() == 0 ? null : notes;
    }

    private static JsonObject add(Backend b, Backend.Request r, String kind, String key) {
        JsonObject user = b.user(r);
        JsonObject account = new JsonObject();
        account.add("id", user.get("id"));
        account.add("username", user.get("username"));
        JsonObject author = new JsonObject();
        author.add("user", account);
        JsonObject note = new JsonObject();
        note.addProperty("id", b.nextId("notes"));
        note.addProperty("note", r.param("text"));
        note.add("user", author);
        note.addProperty("date", Backend.now());
        JsonObject holder = new JsonObject();
        holder.add("note", note);
        JsonObject item = new JsonObject();
        item.addProperty("id", note.get("id").getAsInt());
        item.addProperty("section_id", r.intParam("section_id"));
        item.addProperty(key, r.intParam(key));
        item.add(kind, holder);
        b.table("notes").add(item);
        return item;
    }
}
