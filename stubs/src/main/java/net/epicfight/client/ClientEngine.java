// Stand-in for Epic Fight's client engine.
package net.epicfight.client;

import net.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ClientEngine {
	private static final ClientEngine INSTANCE = new ClientEngine();
	public LivingEntityPatch playerPatch;
	public float cameraPartial;

	public static ClientEngine getInstance() {
		return INSTANCE;
	}

	public LivingEntityPatch getPlayerPatch() {
		return playerPatch;
	}

	public void renderCamera(float partial) {
		cameraPartial = partial;
	}
}
