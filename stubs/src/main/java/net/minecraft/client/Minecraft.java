// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	public LocalPlayer f_91074_;

	public void tick(boolean flag) {}
}
