// Stand-in for the game client: a player in a local world, and the start that loads mods and
// plays typed commands as the player's moves and key presses.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.lwjgl.input.Keyboard;

import unnamed.EntityPlayer;
import unnamed.GuiIngameMenu;
import unnamed.GuiScreen;
import unnamed.ModLoader;
import unnamed.SaveHandler;
import unnamed.World;

public class Minecraft {

	public GuiScreen currentScreen;
	public World world;
	public EntityPlayer player = new EntityPlayer();

	public Minecraft(World world) {
		this.world = world;
	}

	// Takes the player to that dimension of the same save.
	public void setDimension(int dimensionId) {
		world = new World(world.saveHandler, dimensionId, world.isRemote);
	}

	// Arguments: the world folder, then the mod class names.
	public static void main(String[] args) throws Exception {
		Minecraft game = new Minecraft(new World(new SaveHandler(new File(args[0])), 0, false));
		ModLoader.init(game);
		for (int i = 1; i < args.length; i++) {
			ModLoader.loadMod(args[i]);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line = "";
		do {
			String[] words = line.trim().split("\\s+");
			switch (words[0]) {
			case "move":
				game.player.setPosition(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				break;
			case "sneak":
			case "stand":
				game.player.sneaking = words[0].equals("sneak");
				break;
			case "key":
				ModLoader.onKey(Keyboard.getKeyIndex(words[1]));
				break;
			case "pause":
				game.currentScreen = new GuiIngameMenu();
				break;
			case "resume":
				game.currentScreen = null;
				break;
			case "dim":
				game.setDimension(Integer.parseInt(words[1]));
				break;
			}
			ModLoader.onTick();
			System.out.println("dimension " + game.world.provider.dimensionId + " at " + game.player.posX + " " + game.player.posY + " " + game.player.posZ);
		} while ((line = in.readLine()) != null);
	}
}
