/*
 * Callback that receives the drawn signature as a bitmap.
 */
package com.renvetor.workman.utils.listeners;

import android.graphics.Bitmap;

public interface SignatureListener {
    void sendSignature(Bitmap bitmap);
}
