/*
 * Groups the input methods of one named entity and template and sets or queries their answers by
 * type: "condition" items take one of good, escalate or action, "confirmation" items take yes or
 * no plus a quantity, and "dimensions" items take length, height and width. Each setter walks the
 * whole list and changes every item of the matching type, so several items of one type end up with
 * the same answer. Each query returns true as soon as any item of its type holds the flag, and
 * false for an empty list or one without that type.
 */
package com.renvetor.workman.api;

import java.util.ArrayList;

public class CustomInputMethod {

    private String name;
    private String entity;
    private int entityID;
    private int extraID;
    private int templateID;
    /**
     * Stored as given, so the set methods change the caller's InputMethodDAO objects; a null list,
     * or an item with a null type, makes these methods throw NullPointerException.
     */
    private ArrayList<InputMethodDAO> inputMethods;

    public CustomInputMethod(String name, String entity, int entityID, int extraID, int templateID, ArrayList<InputMethodDAO> inputMethods) {
        this.name = name;
        this.entity = entity;
        this.entityID = entityID;
        this.extraID = extraID;
        this.templateID = templateID;
        this.inputMethods = inputMethods;
    }

    public String getName() {
        return name;
    }

    public String getEntity() {
        return entity;
    }

    public int getEntityID() {
        return entityID;
    }

    public int getExtraID() {
        return extraID;
    }

    public int getTemplateID() {
        return templateID;
    }

    public ArrayList<InputMethodDAO> getInputMethods() {
        return inputMethods;
    }

    //Good Selected
    public void setGoodSelected() {
        // Writes all three condition flags so good is the only true one, even if escalate or
        // action was set before; items of other types are skipped.
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("condition")) {
                iMethod.setGood(true);
                iMethod.setEscalate(false);
                iMethod.setAction(false);
            }
        }
    }

    /**
     * Returns on the first condition item with good set, so a list whose condition items disagree
     * still gives true if any one is good.
     */
    public boolean isGoodSelected() {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("condition") && iMethod.isGood()) {
                return true;
            }
        }
        return false;
    }
    //Good Selected

    //Escalate Selected
    public void setEscalateSelected() {
        // Same three-flag write as setGoodSelected, with escalate as the one true flag.
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("condition")) {
                iMethod.setGood(false);
                iMethod.setEscalate(true);
                iMethod.setAction(false);
            }
        }
    }

    /**
     * True when any condition item has escalate set; after setEscalateSelected this holds and the
     * good and action queries turn false.
     */
    public boolean isEscalatedSelected() {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("condition") && iMethod.isEscalate()) {
                return true;
            }
        }
        return false;
    }
    //Escalate Selected

    //Action Selected
    public void setActionSelected() {
        // Makes action the only true condition flag on every condition item.
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("condition")) {
                iMethod.setGood(false);
                iMethod.setEscalate(false);
                iMethod.setAction(true);
            }
        }
    }

    /**
     * The type is checked before the flag, so only condition items count.
     */
    public boolean isActionSelected() {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("condition") && iMethod.isAction()) {
                return true;
            }
        }
        return false;
    }
    //Action Selected

    //Quantity Yes
    public void setQuantityYes() {
        // Marks every confirmation item yes and clears no, so the pair never both hold after a
        // call; the quantity is left unchanged.
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("confirmation")) {
                iMethod.setYes(true);
                iMethod.setNo(false);
            }
        }
    }

    /**
     * False both for an empty list and when no confirmation item has yes set, so it cannot tell an
     * unanswered item from a missing one.
     */
    public boolean isQuantityYes() {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("confirmation") && iMethod.isYes()) {
                return true;
            }
        }
        return false;
    }
    //Quantity Yes

    //Quantity No
    public void setQuantityNo() {
        // Mirror of setQuantityYes: no becomes true and yes false on each confirmation item.
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("confirmation")) {
                iMethod.setYes(false);
                iMethod.setNo(true);
            }
        }
    }

    /**
     * Same search as isQuantityYes, looking for the no flag instead.
     */
    public boolean isQuantityNo() {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("confirmation") && iMethod.isNo()) {
                return true;
            }
        }
        return false;
    }
    //Quantity No

    public void setQuantityValue(int value) {
        // Copies the same quantity into every confirmation item without touching yes or no; with
        // no confirmation item the value is dropped.
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("confirmation")) {
                iMethod.setQuantity(value);
            }
        }
    }

    /**
     * Applies the value to each dimensions item; length, height and width are set by separate
     * calls in any order.
     */
    public void setLength(double value) {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("dimensions")) {
                iMethod.setLength(value);
            }
        }
    }

    /**
     * Same walk as setLength, setting height on dimensions items only.
     */
    public void setHeight(double value) {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("dimensions")) {
                iMethod.setHeight(value);
            }
        }
    }

    /**
     * Same walk as setLength, setting width on dimensions items only.
     */
    public void setWidth(double value) {
        for (InputMethodDAO iMethod : inputMethods) {
            if (iMethod.getType().equals("dimensions")) {
                iMethod.setWidth(value);
            }
        }
    }
}
