// Stand-in for Palladium's skin handler.
package tschipp.palladium.client.rendering;

public class PlayerSkinHandler {
	private Object currentSkin;

	public PlayerSkinHandler(Object currentSkin) {
		this.currentSkin = currentSkin;
	}

	public Object getCurrentSkin() {
		return currentSkin.toString();
	}
}
