// Stand-in for the game's world provider: which dimension a world is.
package unnamed;

public class WorldProvider {

	public int dimensionId;

	public WorldProvider(int dimensionId) {
		this.dimensionId = dimensionId;
	}
}
