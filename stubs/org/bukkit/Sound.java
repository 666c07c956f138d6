// Stand-in for the Minecraft server.
package org.bukkit;

public enum Sound { ENDERDRAGON_DEATH, LEVEL_UP, ITEM_PICKUP, CHICKEN_EGG_POP }
