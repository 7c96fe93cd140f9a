/*
 * Bid callback interface that declares no methods.
 */
package com.renvetor.workman.utils.listeners;

public interface BidListener {
}
