/*
 * A single-player mod that lets the H key teleport the player to a saved home point and the B key
 * jump to an earlier spot, keeping home data in BackHomeSPInfo.cfg inside the world folder.
 * Sneaking while pressing H stores the current position and dimension as home and writes the file.
 * Plain H first records the current spot as the back point and then moves the player home. The
 * file is read back on the first in-game tick and again after the pause menu opens. Every action
 * is skipped when the world is remote.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class mod_BackHomeSP extends BaseMod {

	public Double HomeLocationX = 0D;
	public Double HomeLocationY = 0D;
	public Double HomeLocationZ = 0D;
	public int HomeworldType;
	public boolean AlreadySetHome = false;
	public Double BackLocationX = 0D;
	public Double BackLocationY = 0D;
	public Double BackLocationZ = 0D;
	public boolean CanBack = false;
	public int BackworldType;
	private KeyBinding key = new KeyBinding("回家", Keyboard.KEY_H);
	private KeyBinding Backkey = new KeyBinding("上一地点", Keyboard.KEY_B);
	/**
	 * Starts true so the first local game tick loads the saved home; onTickInGUI sets it again
	 * whenever the pause menu is showing.
	 */
	public boolean needUpdate = true; 

	@Override
	public String getVersion() {
		return "2.0 By examplemaker";
	}

	@Override
	public void load() {
		ModLoader.setInGameHook(this, true, false);
		ModLoader.setInGUIHook(this, true, false);
		ModLoader.registerKey(this, key, false);
		ModLoader.registerKey(this, Backkey, false);
	}

	@Override
	public void keyboardEvent(KeyBinding keybinding) {
		if(keybinding == key) {
			if (ModLoader.getMinecraftInstance().currentScreen == null && !ModLoader.getMinecraftInstance().world.isRemote) {
				if (ModLoader.getMinecraftInstance().player.isSneaking()) {
					setHome();
				} else {
					if (AlreadySetHome) {
						savePoint();
						backHome();
					}
				}
			}
		}
		if(keybinding == Backkey) {
			if (ModLoader.getMinecraftInstance().currentScreen == null && !ModLoader.getMinecraftInstance().world.isRemote && CanBack) {
				// The old back point is copied before savePoint overwrites it with the current
				// spot, so pressing B twice toggles between the same two places.
				Double TBackLocationX = BackLocationX;
				Double TBackLocationY = BackLocationY;
				Double TBackLocationZ = BackLocationZ;
				int TBackworldType = BackworldType;
				savePoint();
				back(TBackLocationX, TBackLocationY, TBackLocationZ, TBackworldType);
			}
		}
	}

	private void back(Double backLocationX, Double backLocationY, Double backLocationZ, int backworldType) {
		if (CanBack && !ModLoader.getMinecraftInstance().world.isRemote) {
			// The dimension is changed before setPosition so the coordinates land in the target
			// world rather than the current one.
			if (backworldType != ModLoader.getMinecraftInstance().world.provider.dimensionId) {
				ModLoader.getMinecraftInstance().setDimension(backworldType);
			}
			// Y is raised by half a block, so a point saved at Y 64.0 is restored at 64.5.
			ModLoader.getMinecraftInstance().player.setPosition(backLocationX, backLocationY + 0.5, backLocationZ);
			System.out.println("back");
		}
	}

	private void savePoint() {
		BackLocationX = ModLoader.getMinecraftInstance().player.posX;
		BackLocationY = ModLoader.getMinecraftInstance().player.posY;
		BackLocationZ = ModLoader.getMinecraftInstance().player.posZ;
		BackworldType = ModLoader.getMinecraftInstance().world.provider.dimensionId;
		CanBack = true;
		System.out.println("save");
	}

	public boolean onTickInGUI(float partialTicks, Minecraft minecraft,
			GuiScreen guiscreen) {
			// Reload the home data once the pause menu has been opened
			if (guiscreen instanceof GuiIngameMenu) {
				needUpdate = true;
			}
		return true;
	}

	/**
	 * AlreadySetHome stays false until setHome runs or the loaded file holds exactly "true", so H
	 * alone does nothing before a home exists.
	 */
	public void backHome() {
		if (AlreadySetHome && !ModLoader.getMinecraftInstance().world.isRemote) {
			if (HomeworldType != ModLoader.getMinecraftInstance().world.provider.dimensionId) {
				ModLoader.getMinecraftInstance().setDimension(HomeworldType);
			}
			ModLoader.getMinecraftInstance().player.setPosition(HomeLocationX, HomeLocationY + 0.5, HomeLocationZ);
			System.out.println("Home");
		}
	}

	public void setHome() {
		if(ModLoader.getMinecraftInstance().world.isRemote){
			return;
		}
		HomeLocationX = ModLoader.getMinecraftInstance().player.posX;
		HomeLocationY = ModLoader.getMinecraftInstance().player.posY;
		HomeLocationZ = ModLoader.getMinecraftInstance().player.posZ;
		AlreadySetHome = true;
		HomeworldType = ModLoader.getMinecraftInstance().world.provider.dimensionId;
		// Same file name and world directory that onTickInGame reads, so a home set here survives
		// reloading the world.
		File file = new File(
				((SaveHandler) ModLoader.getMinecraftInstance().world.saveHandler).getWorldDirectory(), "BackHomeSPInfo.cfg");
		Properties config = new Properties();
		config.setProperty("HomeLocationX", HomeLocationX.toString());
		config.setProperty("HomeLocationY", HomeLocationY.toString());
		config.setProperty("HomeLocationZ", HomeLocationZ.toString());
		config.setProperty("AlreadySetHome", (Boolean.valueOf(AlreadySetHome)).toString());
		config.setProperty("worldType", (Integer.valueOf(HomeworldType)).toString());
		// A failed write only prints the stack trace; the in-memory home is already updated and
		// still works for this session.
		try (FileOutputStream out = new FileOutputStream(file)) {
			config.store(out, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("SetHome");
	}

	public boolean onTickInGame(float partialTicks, Minecraft minecraft) {
		if(needUpdate && !minecraft.world.isRemote) {
			// The back point is dropped on every reload, so B does nothing after loading a world
			// or opening the pause menu until H or B saves a fresh point.
			CanBack = false;
			needUpdate = false;
			File file = new File(
					((SaveHandler) minecraft.world.saveHandler).getWorldDirectory(), "BackHomeSPInfo.cfg");
			Properties config = new Properties();
			// Defaults are seeded before loading, so a missing file or missing keys give home at
			// the origin, dimension 0, and no home set.
			config.setProperty("HomeLocationX", "0.0");
			config.setProperty("HomeLocationY", "0.0");
			config.setProperty("HomeLocationZ", "0.0");
			config.setProperty("worldType", "0");
			config.setProperty("AlreadySetHome", "false");
			if (file.exists() && file.canRead()) {
				try (FileInputStream in = new FileInputStream(file)) {
					config.load(in);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Only the exact text "true" enables the home; any other value counts as not set.
			AlreadySetHome = (config.getProperty("AlreadySetHome").equals("true"));
			try{
				HomeLocationX = Double.valueOf(config.getProperty("HomeLocationX"));
				HomeLocationY = Double.valueOf(config.getProperty("HomeLocationY"));
				HomeLocationZ = Double.valueOf(config.getProperty("HomeLocationZ"));
			}catch(NumberFormatException e) {
				HomeLocationX = 0D;
				HomeLocationY = 0D;
				HomeLocationZ = 0D;
			}
			HomeworldType = (Integer.valueOf(config.getProperty("worldType")));
			// The merged properties are written back, which creates the file with the default
			// values when none existed.
			try (FileOutputStream out = new FileOutputStream(file)) {
				config.store(out, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return true;
	}
}
