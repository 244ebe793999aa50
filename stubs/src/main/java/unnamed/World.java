// Stand-in for the game's world: one dimension of a save, local or remote.
package unnamed;

public class World {

	public boolean isRemote;
	public WorldProvider provider;
	public SaveHandler saveHandler;

	public World(SaveHandler saveHandler, int dimensionId, boolean isRemote) {
		this.saveHandler = saveHandler;
		this.provider = new WorldProvider(dimensionId);
		this.isRemote = isRemote;
	}
}
