// Stand-in for the game's save handler: the folder of one world's save.
package unnamed;

import java.io.File;

public class SaveHandler {

	private final File worldDirectory;

	public SaveHandler(File worldDirectory) {
		this.worldDirectory = worldDirectory;
		worldDirectory.mkdirs();
	}

	public File getWorldDirectory() {
		return worldDirectory;
	}
}
