// Stand-in for the Minecraft server.
package org.bukkit.entity;

public enum EntityType { PLAYER, ARROW, SNOWBALL, SNOWMAN, DROPPED_ITEM, FIREWORK, EXPERIENCE_ORB }
