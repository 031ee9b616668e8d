package com.norbetro;

/**
 * Skin of the slot table. The slot model places everything itself, so it adds nothing.
 */
public class RainForestRoomSkin extends RoomSkin {
}
