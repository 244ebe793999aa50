// Stand-in for the game's mod loader: loads mods, keeps their tick hooks and keys, and hands
// them the game's ticks and key presses.
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;

public class ModLoader {

	private static Minecraft game;
	private static final Set<BaseMod> inGameHooks = new LinkedHashSet<BaseMod>();
	private static final Set<BaseMod> inGUIHooks = new LinkedHashSet<BaseMod>();
	private static final Map<KeyBinding, BaseMod> keys = new LinkedHashMap<KeyBinding, BaseMod>();

	// Starts the loader for one game, forgetting the mods of any earlier one.
	public static void init(Minecraft minecraft) {
		game = minecraft;
		inGameHooks.clear();
		inGUIHooks.clear();
		keys.clear();
	}

	public static BaseMod loadMod(String className) throws Exception {
		BaseMod mod = (BaseMod) Class.forName(className).newInstance();
		mod.load();
		System.out.println("Loaded " + className + " " + mod.getVersion());
		return mod;
	}

	public static Minecraft getMinecraftInstance() {
		return game;
	}

	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		hook(inGameHooks, mod, enable);
	}

	public static void setInGUIHook(BaseMod mod, boolean enable, boolean useClock) {
		hook(inGUIHooks, mod, enable);
	}

	private static void hook(Set<BaseMod> hooks, BaseMod mod, boolean enable) {
		if (enable) {
			hooks.add(mod);
		} else {
			hooks.remove(mod);
		}
	}

	/**
	 * allowRepeat is ignored in this stub, unlike ModLoader, which honors it.
	 */
	public static void registerKey(BaseMod mod, KeyBinding keybinding, boolean allowRepeat) {
		keys.put(keybinding, mod);
	}

	public static void onTick() {
		if (game.currentScreen == null) {
			for (BaseMod mod : inGameHooks) {
				// This stub ignores the return value, while ModLoader drops a mod's hook when its
				// tick method returns false; partial ticks are always 0 here.
				mod.onTickInGame(0F, game);
			}
		} else {
			for (BaseMod mod : inGUIHooks) {
				mod.onTickInGUI(0F, game, game.currentScreen);
			}
		}
	}

	public static void onKey(int keyCode) {
		for (Map.Entry<KeyBinding, BaseMod> entry : keys.entrySet()) {
			if (entry.getKey().keyCode == keyCode) {
				entry.getValue().keyboardEvent(entry.getKey());
			}
		}
	}
}
