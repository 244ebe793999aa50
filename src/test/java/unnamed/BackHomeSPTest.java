/*
 * Drives the home mod the way the game would: each test builds a local world whose save folder is
 * a fresh temporary folder and loads the mod. It then calls ModLoader.onTick and onKey, and checks
 * the player's place, the mod's public fields and BackHomeSPInfo.cfg in that folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.StringReader;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class BackHomeSPTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File file;
	private Minecraft game;
	private mod_BackHomeSP mod;

	@Before
	public void start() throws Exception {
		file = new File(folder.getRoot(), "BackHomeSPInfo.cfg");
		game = new Minecraft(new World(new SaveHandler(folder.getRoot()), 0, false));
		// Init must come before loadMod, since init clears the hooks and keys that the mod's load
		// registers.
		ModLoader.init(game);
		mod = (mod_BackHomeSP) ModLoader.loadMod("unnamed.mod_BackHomeSP");
	}

	private void writeFile(String text) throws Exception {
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	/**
	 * Comparing loaded Properties ignores key order and spacing but not the value text, so 10 and
	 * 10.0 differ.
	 */
	private void assertFileHolds(String text) throws Exception {
		Properties expected = new Properties();
		expected.load(new StringReader(text));
		Properties config = new Properties();
		FileInputStream in = new FileInputStream(file);
		config.load(in);
		in.close();
		assertEquals(expected, config);
	}

	/**
	 * One string holds the dimension and all three coordinates, so a single assertEquals checks
	 * them all; doubles print as 10.0.
	 */
	private String where() {
		return game.world.provider.dimensionId + " " + game.player.posX + " " + game.player.posY + " " + game.player.posZ;
	}

	// The first tick reads this home; then the player stands at 100, 70, 100 in dimension -1.
	private void homeInFileThenAway() throws Exception {
		writeFile("HomeLocationX=10\nHomeLocationY=64\nHomeLocationZ=-5\nworldType=0\nAlreadySetHome=true");
		ModLoader.onTick();
		game.setDimension(-1);
		game.player.setPosition(100, 70, 100);
	}

	@Test
	public void sneakAndHSetsHome() throws Exception {
		ModLoader.onTick();
		game.setDimension(-1);
		game.player.setPosition(10, 64, -5);
		game.player.sneaking = true;
		ModLoader.onKey(Keyboard.KEY_H);
		// Sneak plus H takes the exact spot and current dimension as home and leaves the player
		// where they stand.
		assertEquals("true -1 10.0 64.0 -5.0", mod.AlreadySetHome + " " + mod.HomeworldType + " " + mod.HomeLocationX + " " + mod.HomeLocationY + " " + mod.HomeLocationZ);
		assertFileHolds("HomeLocationX=10.0\nHomeLocationY=64.0\nHomeLocationZ=-5.0\nworldType=-1\nAlreadySetHome=true");
		assertEquals("-1 10.0 64.0 -5.0", where());
	}

	@Test
	public void hGoesHomeAndKeepsTheSpotLeft() throws Exception {
		homeInFileThenAway();
		ModLoader.onKey(Keyboard.KEY_H);
		// Going home lands 0.5 above the stored Y, and the spot left becomes the back point with
		// its dimension.
		assertEquals("0 10.0 64.5 -5.0", where());
		assertEquals("true -1 100.0 70.0 100.0", mod.CanBack + " " + mod.BackworldType + " " + mod.BackLocationX + " " + mod.BackLocationY + " " + mod.BackLocationZ);
	}

	@Test
	public void bSwapsWithTheKeptPoint() throws Exception {
		homeInFileThenAway();
		// With no back point kept yet, B leaves the player where they are.
		ModLoader.onKey(Keyboard.KEY_B);
		assertEquals("-1 100.0 70.0 100.0", where());
		ModLoader.onKey(Keyboard.KEY_H);
		ModLoader.onKey(Keyboard.KEY_B);
		assertEquals("-1 100.0 70.5 100.0", where());
		ModLoader.onKey(Keyboard.KEY_B);
		// Each B lands 0.5 above the kept Y and keeps the spot just left, so the second B gives
		// 64.5 + 0.5 = 65.0.
		assertEquals("0 10.0 65.0 -5.0", where());
	}

	@Test
	public void homeIsReadAgainAfterPauseMenuWithZerosForAnUnreadableNumber() throws Exception {
		homeInFileThenAway();
		game.currentScreen = new GuiIngameMenu();
		ModLoader.onTick();
		writeFile("HomeLocationX=1\nHomeLocationY=x\nworldType=-1\nAlreadySetHome=true");
		game.currentScreen = null;
		ModLoader.onTick();
		ModLoader.onKey(Keyboard.KEY_H);
		// With Y unreadable and Z absent, home becomes 0, 0, 0 in dimension -1, even though X read
		// as 1.
		assertEquals("-1 0.0 0.5 0.0", where());
	}

	@Test
	public void missingFileIsWrittenBackWithEveryKey() throws Exception {
		ModLoader.onTick();
		// Without a file, the first tick writes every key with its default.
		assertFileHolds("HomeLocationX=0.0\nHomeLocationY=0.0\nHomeLocationZ=0.0\nworldType=0\nAlreadySetHome=false");
		assertFalse(mod.AlreadySetHome);
	}

	@Test
	public void keysDoNothingInRemoteWorldOrWithScreenOpen() throws Exception {
		homeInFileThenAway();
		ModLoader.onKey(Keyboard.KEY_H);
		game.player.setPosition(5, 6, 7);
		for (boolean remote : new boolean[] { true, false }) {
			game.world.isRemote = remote;
			game.currentScreen = remote ? null : new GuiScreen();
			ModLoader.onKey(Keyboard.KEY_H);
			ModLoader.onKey(Keyboard.KEY_B);
			game.player.sneaking = true;
			ModLoader.onKey(Keyboard.KEY_H);
			// Whether the world is remote or a screen is open, none of the three key actions moves
			// the player or changes the home.
			assertEquals("0 5.0 6.0 7.0", where());
			assertEquals(10, mod.HomeLocationX, 0);
		}
	}
}
