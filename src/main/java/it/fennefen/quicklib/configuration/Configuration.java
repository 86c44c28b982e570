/*
 * Abstract store of values addressed by path strings. Subclasses supply saving, reloading, set and
 * the typed getters. This class builds location, message and multi-line message helpers on top of
 * getString, getStringList and set, so those helpers work with any subclass.
 */
package it.fennefen.quicklib.configuration;

import it.fennefen.quicklib.utils.LocationSerialize;
import it.fennefen.quicklib.utils.Message;
import it.fennefen.quicklib.utils.MultiLineMessage;

import java.util.List;

import org.bukkit.Location;

public abstract class Configuration {

    public abstract boolean saveConfiguration();

    public abstract boolean reload();

    public abstract void set(String path, Object value);

    public abstract String getString(String path);

    public abstract List<String> getStringList(String path);

    public abstract boolean getBoolean(String path);

    public abstract Integer getInteger(String path);

    public abstract List<Integer> getIntegerList(String path);

    public abstract Long getLong(String path);

    public abstract List<Long> getLongList(String path);

    public abstract Short getShort(String path);

    public abstract List<Short> getShortList(String path);

    public abstract Double getDouble(String path);

    public abstract List<Double> getDoubleList(String path);

    public abstract Float getFloat(String path);

    public abstract List<Float> getFloatList(String path);

    public abstract List<String> getKeys(String path);

    /**
     * Basically returns all type of data, just return a object and cast it in: Location, List, String, Set etc...
     * @param path path to return
     * @return all type of data
     */
    public abstract Object get(String path);


    /**
     * Reads the path as a string and passes it to LocationSerialize; it pairs with setLocation,
     * which stores the serialized string at a path.
     */
    public Location getLocation(String path) {
        return LocationSerialize.deserialize(this.getString(path));
    }

    public void setLocation(String path, Location location) {
        this.set(path, LocationSerialize.serialize(location));
    }

    /**
     * A new Message is built from the raw string on every call.
     */
    public Message getMessage(String path) {
        return new Message(this.getString(path));
    }

    /**
     * Reads the path as a list of strings, so the value must be stored as a list rather than a
     * single string.
     */
    public MultiLineMessage getMultiLineMessage(String path) {
        return new MultiLineMessage(this.getStringList(path));
    }

}
