// Stand-in for the game's player: a position and whether it sneaks.
package unnamed;

public class EntityPlayer {

	public double posX;
	public double posY;
	public double posZ;
	public boolean sneaking;

	public boolean isSneaking() {
		return sneaking;
	}

	public void setPosition(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
	}
}
