// Stand-in for the game's screen: any open screen or menu.
package unnamed;

public class GuiScreen {
}
