// Stand-in of the Bukkit API: effects are printed, so a person sees them.
package org.bukkit;

public class World {

	private final String name;

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public void playEffect(Location location, Effect effect, int data) {
		System.out.printf("[%s] effect %s at %.1f %.1f %.1f%n", name, effect, location.getX(), location.getY(), location.getZ());
	}
}
