/*
 * The chat assistant ("Adam"): routes of the replacement backend. A plain stand-in for the real
 * assistant: it keeps each chat and its history in the state ("chats") and answers from the state
 * with a few small rules, one for each kind of reply the app renders:
 *   home -> text with suggestions          help -> carousel of cards (the commands)
 *   workers -> simple list                 free slots [name] -> list of appointment cards
 *   a chosen slot (object id) -> booking, answered with a list card
 *   my bookings -> appointment card        cancel booking (id) -> text
 *   my tasks -> big list                   a photo (key_bucket) -> text
 * A booking chat (chat/start/book) first asks what the job is; an inspection chat
 * (chat/start/inspection/task) offers the scopes ("scopes") and, once one is chosen, writes the
 * follow-up task ("inspection_tasks") and answers with a redirect action.
 */
package com.renvetor.workman.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

class ChatRoutes {
    /** the assistant's own user id: no user has it */
    static final int ADAM = 0;
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("EEE d MMM HH:mm", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH);

    static void register(Backend b) {
        b.route("POST", "api/v1/chat/start/book", r -> {
            JsonObject start = start(b, r);
            start.addProperty("book", 1);
            start.addProperty("unit_id", r.intParam("unitId"));
            return new JsonObject();
        });

        b.route("POST", "api/v1/chat/start/inspection/task", r -> {
            JsonObject inspection = new JsonObject();
            for (String part : new String[]{"unitId", "templateId", "taskId", "sectionId", "subsectionId", "projectId"}) {
                inspection.addProperty(part, r.intParam(part));
            }
            start(b, r).add("inspection", inspection);
            return new JsonObject();
        });

        b.route("GET", "api/v1/chat/history", r -> {
            JsonArray history = new JsonArray();
            for (JsonElement chat : b.table("chats")) {
                if (chat.getAsJsonObject().get("user_id").getAsInt() == r.userId) history.addAll(chat.getAsJsonObject().getAsJsonArray("messages"));
            }
            JsonArray page = new JsonArray();
            for (int i = r.param("offset") == null ? 0 : r.intParam("offset"); i < history.size(); i++) page.add(history.get(i));
            return page;
        });

        b.route("POST", "api/v1/chat/send/content", r -> {
            JsonObject body = r.contentType.startsWith("application/json") ? r.json().getAsJsonObject() : null;
            String chatId = body != null ? text(body, "chat_id") : r.param("chat_id");
            JsonObject chat = chatId == null ? newChat(b, r.userId) : b.require("chats", "id", Integer.parseInt(chatId));
            if (chat.get("user_id").getAsInt() != r.userId) throw new Backend.HttpError(400, "Not your chat");
            JsonObject action = body != null && body.get("action") instanceof JsonObject ? body.getAsJsonObject("action") : null;
            String content = body != null ? text(body, "content") : r.param("content");
            String photo = r.param("key_bucket");
            if (photo != null && !b.objects.containsKey(photo)) throw new Backend.HttpError(400, "No photo " + photo);

            JsonObject to = message(chat, r.userId, photo != null ? "Photo " + photo.replaceAll(".*/", "")
                    : action != null ? text(action, "displayText") : content);
            JsonObject sent = new JsonObject();
            sent.add("to", to);
            sent.add("actions", new JsonArray());
            sent.add("response", answer(b, chat, r.userId, content == null ? "" : content.trim(), action, photo, sent.getAsJsonArray("actions")));
            chat.getAsJsonArray("messages").add(to);
            chat.getAsJsonArray("messages").add(sent.get("response"));
            return sent;
        });
    }

    /** the user's next chat starts from this (a booking or an inspection's follow-up task) */
    private static JsonObject start(Backend b, Backend.Request r) {
        JsonArray starts = b.table("chat_starts");
        for (int i = starts.size() - 1; i >= 0; i--) {
            if (starts.get(i).getAsJsonObject().get("user_id").getAsInt() == r.userId) starts.remove(i);
        }
        JsonObject start = new JsonObject();
        start.addProperty("user_id", r.userId);
        starts.add(start);
        return start;
    }

    private static JsonObject newChat(Backend b, int userId) {
        JsonObject chat = null;
        JsonArray starts = b.table("chat_starts");
        for (int i = 0; i < starts.size(); i++) {
            if (starts.get(i).getAsJsonObject().get("user_id").getAsInt() == userId) chat = starts.remove(i).getAsJsonObject();
        }
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("user_id", userId);
        }
        chat.addProperty("id", b.nextId("chats"));
        chat.add("messages", new JsonArray());
        b.table("chats").add(chat);
        return chat;
    }

    private static JsonObject answer(Backend b, JsonObject chat, int userId, String text, JsonObject action, String photo, JsonArray actions) {
        JsonObject user = b.require("users", "id", userId);
        String content = text.toLowerCase(Locale.ENGLISH);
        if (chat.has("inspection")) return inspection(b, chat, content, actions);
        if (photo != null) {
            return say(chat, "Thanks, I have your photo " + photo.replaceAll(".*/", "") + " (" + b.objects.get(photo).length + " bytes).",
                    "Free slots", "Home");
        }
        if (action != null && action.get("id").isJsonObject()) return book(b, chat, userId, action.getAsJsonObject("id"));
        if (chat.has("book") && !chat.has("job")) {
            if (content.equals("home")) return say(chat, "What job do you need done? Tell me, or send a photo of it.");
            chat.addProperty("job", text);
            JsonObject reply = say(chat, "When should we come for \"" + text + "\"?");
            reply.add("list_appointment_card", freeSlots(b, 0));
            return reply;
        }
        if (content.equals("home")) {
            return say(chat, "Hello " + text(user, "first_name") + ", what can I do for you?",
                    "Free slots", "My bookings", "Workers", "My tasks", "Help");
        }
        if (content.equals("help")) {
            JsonObject reply = say(chat, "This is what I can do.");
            JsonArray cards = new JsonArray();
            cards.add(card("Free slots", "When a worker can come", "Free slots"));
            cards.add(card("My bookings", "What you have booked", "My bookings"));
            cards.add(card("Workers", "Who works with us", "Workers"));
            cards.add(card("My tasks", "Your tasks, on the To-do list", "My tasks"));
            reply.add("cards", cards);
            return reply;
        }
        if (content.equals("workers")) {
            JsonObject reply = say(chat, "Pick a worker to see when they are free.");
            JsonArray list = new JsonArray();
            for (JsonElement worker : b.table("users")) {
                JsonObject item = new JsonObject();
                item.addProperty("title", name(worker.getAsJsonObject()));
                item.add("action", action("free slots", name(worker.getAsJsonObject()), worker.getAsJsonObject().get("id").getAsString()));
                list.add(item);
            }
            reply.add("simple_list", list);
            return reply;
        }
        if (content.startsWith("free slots")) {
            int worker = action != null ? action.get("id").getAsInt() : 0;
            for (JsonElement row : b.table("users")) {
                if (content.length() > 10 && content.substring(10).trim().equalsIgnoreCase(text(row.getAsJsonObject(), "first_name"))) {
                    worker = row.getAsJsonObject().get("id").getAsInt();
                }
            }
            JsonObject reply = say(chat, "These times are free. Pick one to book it.");
            reply.add("list_appointment_card", freeSlots(b, worker));
            return reply;
        }
        if (content.equals("my bookings")) {
            JsonArray items = new JsonArray();
            for (JsonElement row : b.table("bookings")) {
                JsonObject booking = row.getAsJsonObject();
                if (booking.get("user_id").getAsInt() != userId) continue;
                JsonObject item = new JsonObject();
                item.addProperty("item", when(booking.get("start").getAsLong()) + " with " + name(b.require("users", "id", booking.get("worker_id").getAsInt())));
                item.add("action", action("cancel booking", "Cancel " + text(item, "item"), booking.get("id").getAsString()));
                items.add(item);
            }
            if (items.size() == 0) return say(chat, "You have no bookings yet.", "Free slots", "Home");
            JsonObject card = new JsonObject();
            card.add("header", header("Your bookings", items.size() + " booked, tap one to cancel it", ""));
            card.add("list_items", items);
            JsonObject reply = say(chat, "Here are your bookings.");
            reply.add("appointment_card", card);
            return reply;
        }
        if (content.equals("cancel booking") && action != null) {
            JsonObject booking = b.require("bookings", "id", action.get("id").getAsInt());
            b.table("bookings").remove(booking);
            return say(chat, "Your booking on " + when(booking.get("start").getAsLong()) + " is cancelled.", "My bookings", "Home");
        }
        if (content.equals("my tasks")) {
            JsonObject reply = say(chat, "Here are your tasks.");
            JsonArray list = new JsonArray();
            for (JsonElement row : b.table("tasks")) {
                JsonObject task = row.getAsJsonObject();
                JsonObject appointment = b.find("appointments", "id", task.get("appointment_id").getAsInt());
                if (appointment == null || appointment.get("user_id").getAsInt() != userId) continue;
                JsonObject item = new JsonObject();
                item.addProperty("title1", text(task, "title"));
                item.addProperty("title2", text(task, "building_name"));
                item.addProperty("title3", text(task, "building_unit"));
                item.addProperty("title4", text(task, "task_status"));
                list.add(item);
            }
            reply.add("big_list", list);
            return reply;
        }
        return say(chat, "Sorry, I can't help with \"" + text + "\" yet.", "Help", "Home");
    }

    /** an inspection chat: offer the scopes; a chosen one becomes the follow-up task, and the chat redirects */
    private static JsonObject inspection(Backend b, JsonObject chat, String content, JsonArray actions) {
        JsonObject inspection = chat.getAsJsonObject("inspection");
        JsonArray names = new JsonArray();
        for (JsonElement row : b.table("scopes")) {
            JsonObject scope = row.getAsJsonObject();
            names.add(text(scope, "scope_name"));
            if (!content.equalsIgnoreCase(text(scope, "scope_name"))) continue;
            JsonObject task = new JsonObject();
            task.addProperty("id", b.nextId("inspection_tasks"));
            task.addProperty("task_id", inspection.get("taskId").getAsInt());
            task.addProperty("section_id", inspection.get("sectionId").getAsInt());
            task.addProperty("sub_section_id", inspection.get("subsectionId").getAsInt());
            JsonObject subTask = new JsonObject();
            subTask.add("id", task.get("id"));
            subTask.add("scope", scope);
            task.add("sub_task", subTask);
            b.table("inspection_tasks").add(task);
            JsonObject data = new JsonObject();
            data.addProperty("entity", "task");
            data.add("taskId", task.get("task_id"));
            data.add("sectionId", task.get("section_id"));
            data.add("subSectionId", task.get("sub_section_id"));
            JsonObject redirect = new JsonObject();
            redirect.addProperty("type", "redirect");
            redirect.add("data", data);
            actions.add(redirect);
            return say(chat, "I have added a " + text(scope, "scope_name") + " task.");
        }
        JsonObject reply = say(chat, "Which follow-up task is needed here?");
        reply.add("suggestions", names);
        return reply;
    }

    /** a chosen slot: the booking, answered with a list card that shows it */
    private static JsonObject book(Backend b, JsonObject chat, int userId, JsonObject slot) {
        JsonObject worker = b.require("users", "id", slot.get("workerId").getAsInt());
        for (JsonElement row : b.table("bookings")) {
            JsonObject booking = row.getAsJsonObject();
            if (booking.get("worker_id").equals(worker.get("id")) && booking.get("start").equals(slot.get("start"))) {
                throw new Backend.HttpError(400, "This time is taken");
            }
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("id", b.nextId("bookings"));
        booking.addProperty("user_id", userId);
        booking.add("worker_id", worker.get("id"));
        booking.add("start", slot.get("start"));
        booking.add("end", slot.get("end"));
        booking.add("chat_id", chat.get("id"));
        if (chat.has("job")) booking.add("job", chat.get("job"));
        b.table("bookings").add(booking);
        JsonArray items = new JsonArray();
        items.add(card(when(slot.get("start").getAsLong()), "with " + name(worker), "My bookings"));
        JsonObject listCard = new JsonObject();
        listCard.addProperty("title", chat.has("job") ? "Booked: " + text(chat, "job") : "Booked");
        listCard.add("list_items", items);
        JsonObject reply = say(chat, "Done, you are booked with " + name(worker) + ".");
        reply.add("list_card", listCard);
        return reply;
    }

    /** tomorrow's two-hour slots from 09:00 of every worker (or one), less those booked: one card a worker */
    private static JsonArray freeSlots(Backend b, int workerId) {
        JsonArray cards = new JsonArray();
        for (JsonElement row : b.table("users")) {
            JsonObject worker = row.getAsJsonObject();
            if (workerId != 0 && worker.get("id").getAsInt() != workerId) continue;
            JsonArray items = new JsonArray();
            for (int hour = 9; hour < 17; hour += 2) {
                long start = LocalDate.now().plusDays(1).atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
                boolean booked = false;
                for (JsonElement booking : b.table("bookings")) {
                    booked |= booking.getAsJsonObject().get("worker_id").equals(worker.get("id")) && booking.getAsJsonObject().get("start").getAsLong() == start;
                }
                if (booked) continue;
                JsonObject id = new JsonObject();
                id.addProperty("start", start);
                id.addProperty("end", start + 7200);
                id.add("workerId", worker.get("id"));
                JsonObject action = action("book", when(start) + " with " + name(worker), null);
                action.add("id", id);
                JsonObject item = new JsonObject();
                item.addProperty("item", String.format(Locale.ENGLISH, "%02d:00", hour));
                item.add("action", action);
                items.add(item);
            }
            JsonObject card = new JsonObject();
            card.add("header", header(name(worker), DAY.format(LocalDate.now().plusDays(1)), items.size() + " free"));
            card.add("list_items", items);
            cards.add(card);
        }
        return cards;
    }

    private static JsonObject message(JsonObject chat, int userId, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("user_id", userId);
        message.addProperty("message", text);
        JsonObject ref = new JsonObject();
        ref.add("id", chat.get("id"));
        message.add("chat", ref);
        return message;
    }

    /** the assistant's text, with suggestions if any */
    private static JsonObject say(JsonObject chat, String text, String... suggestions) {
        JsonObject reply = message(chat, ADAM, text);
        if (suggestions.length > 0) {
            JsonArray list = new JsonArray();
            for (String suggestion : suggestions) list.add(suggestion);
            reply.add("suggestions", list);
        }
        return reply;
    }

    private static JsonObject action(String adamText, String displayText, String id) {
        JsonObject action = new JsonObject();
        action.addProperty("adamText", adamText);
        action.addProperty("displayText", displayText);
        action.addProperty("click", true);
        action.addProperty("id", id);
        return action;
    }

    private static JsonObject card(String title, String text, String interactionText) {
        JsonObject card = new JsonObject();
        card.addProperty("title", title);
        card.addProperty("text", text);
        card.addProperty("interactionText", interactionText);
        return card;
    }

    private static JsonObject header(String heading1, String heading2, String heading3) {
        JsonObject header = new JsonObject();
        header.addProperty("heading1", heading1);
        header.addProperty("heading2", heading2);
        header.addProperty("heading3", heading3);
        return header;
    }

    private static String when(long seconds) {
        return WHEN.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    private static String name(JsonObject user) {
        return text(user, "first_name") + " " + text(user, "last_name");
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
