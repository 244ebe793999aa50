// Stand-in for the game's pause menu.
package unnamed;

public class GuiIngameMenu extends GuiScreen {
}
