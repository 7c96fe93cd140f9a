/*
 * The chat assistant: routes of the replacement backend.
 */
package com.renvetor.workman.backend;

class ChatRoutes {

    static void register(Backend b) {
    }
}
