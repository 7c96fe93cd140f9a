/*
 * Callback that passes the image URL of the material that was picked.
 */
package com.renvetor.workman.utils.listeners;

public interface MaterialListener {
    void materialSelected(String imageURL);
}
