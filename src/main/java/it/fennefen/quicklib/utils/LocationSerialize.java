/*
 * Converts a Location to semicolon-separated text and back. For example, world at 1.5, 64, -3 with
 * yaw 90 and pitch 10 becomes world;1.5;64.0;-3.0;90.0;10.0.
 */
package it.fennefen.quicklib.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A location as "world;x;y;z;yaw;pitch". The world is found again by its name.
 */
public class LocationSerialize {

    public static String serialize(Location location) {
        return location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getYaw() + ";" + location.getPitch();
    }

    public static Location deserialize(String location) {
        String[] parts = location.split(";");
        // A world name that is not loaded gives a null world, not an error.
        return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
    }
}
