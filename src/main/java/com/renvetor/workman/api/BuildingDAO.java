package com.renvetor.workman.api;

/**
 * A building of the company's portfolio. No screen reads its fields.
 */
public class BuildingDAO {
}
