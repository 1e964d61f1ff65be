// Stand-in for Epic Fight's mod and input handler.
package net.epicfight;

public class EpicFightMod {
	private static final EpicFightMod INSTANCE = new EpicFightMod();
	private final InputHandler inputHandler = new InputHandler();

	public static class InputHandler {
		public int ticks;

		public void tick() {
			ticks++;
		}
	}

	public static EpicFightMod getInstance() {
		return INSTANCE;
	}

	public InputHandler getInputHandler() {
		return inputHandler;
	}
}
