/*
 * Groups a named set of input methods with a room size for review, set once by the constructor and
 * only read afterwards.
 */
package com.renvetor.workman.api;

import java.util.ArrayList;

/**
 * POJO for holding certain Input Methods of certain Rooms.
 */

public class ReviewInputMethod {

    private String name;
    private ArrayList<InputMethodDAO> inputMethods;
    private RoomSizeDAO roomSize;

    public ReviewInputMethod(String name, ArrayList<InputMethodDAO> inputMethods,
                             RoomSizeDAO roomSize) {
        this.name = name;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through getInputMethods.
        this.inputMethods = inputMethods;
        this.roomSize = roomSize;
    }

    public String getName() {
        return name;
    }

    public ArrayList<InputMethodDAO> getInputMethods() {
        return inputMethods;
    }

    public RoomSizeDAO getRoomSize() {
        return roomSize;
    }
}
