// Stand-in for the Minecraft server.
package net.minecraft.server.v1_8_R1;

public enum EnumParticle { EXPLOSION_HUGE, CRIT, CRIT_MAGIC }
