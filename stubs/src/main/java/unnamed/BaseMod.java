// Stand-in for the mod loader's base class of mods: the hooks that the loader calls.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class BaseMod {

	public abstract String getVersion();

	public abstract void load();

	public void keyboardEvent(KeyBinding keybinding) {
	}

	public boolean onTickInGame(float partialTicks, Minecraft minecraft) {
		return false;
	}

	public boolean onTickInGUI(float partialTicks, Minecraft minecraft, GuiScreen guiscreen) {
		return false;
	}
}
