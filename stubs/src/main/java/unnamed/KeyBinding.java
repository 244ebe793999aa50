// Stand-in for the game's key binding: a described key code.
package unnamed;

public class KeyBinding {

	public int keyCode;

	public KeyBinding(String description, int keyCode) {
		this.keyCode = keyCode;
	}
}
