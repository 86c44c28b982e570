/*
 * Wraps Bukkit's YamlConfiguration for one file in the plugin's data folder. It loads from that
 * file when present, and otherwise from the bundled resource of the same name. Every getter reads
 * the in-memory tree: only saveConfiguration writes it back, and only reload reads the file again.
 * The number getters share getNumber and getNumberList, which accept any Number at the path and
 * convert it, so 2.5 read by getLongList becomes 2.
 */
package it.fennefen.quicklib.configuration;

import it.fennefen.quicklib.QuickLib;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The file name.yml in the plugin's data folder. Until that file exists, the values come from the
 * jar's name.yml, and saveConfiguration writes them to it.
 */
public class YAMLConfiguration extends Configuration {

    private final File file;
    private final YamlConfiguration configuration;

    public YAMLConfiguration(String name, QuickLib quickLib) {
        this.file = new File(quickLib.getPlugin().getDataFolder(), name + ".yml");
        // An existing file wins over the jar resource, so edits on disk are not replaced by the
        // defaults at load.
        this.configuration = file.exists() ? YamlConfiguration.loadConfiguration(file)
                : YamlConfiguration.loadConfiguration(new InputStreamReader(quickLib.getPlugin().getResource(name + ".yml"), StandardCharsets.UTF_8));
    }

    @Override
    public boolean saveConfiguration() {
        try {
            // Writes the whole in-memory tree, including values changed by set; an IO failure
            // comes back as false, not as an exception.
            configuration.save(file);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns false when the file can't be read or parsed; the values read before then stay.
     */
    @Override
    public boolean reload() {
        try {
            // A missing file is also an IOException, so reload before the first save returns
            // false.
            configuration.load(file);
            return true;
        } catch (IOException | InvalidConfigurationException e) {
            return false;
        }
    }

    @Override
    public void set(String path, Object value) {
        configuration.set(path, value);
    }

    @Override
    public String getString(String path) {
        return configuration.getString(path);
    }

    @Override
    public List<String> getStringList(String path) {
        return configuration.getStringList(path);
    }

    @Override
    public boolean getBoolean(String path) {
        // Unlike the number getters, a missing or non-boolean value gives false rather than null.
        return configuration.getBoolean(path);
    }

    @Override
    public Integer getInteger(String path) {
        return getNumber(path, Number::intValue);
    }

    @Override
    public List<Integer> getIntegerList(String path) {
        return getNumberList(path, Number::intValue);
    }

    @Override
    public Long getLong(String path) {
        return getNumber(path, Number::longValue);
    }

    @Override
    public List<Long> getLongList(String path) {
        return getNumberList(path, Number::longValue);
    }

    @Override
    public Short getShort(String path) {
        // shortValue keeps only the low 16 bits, so 70000 reads back as 4464.
        return getNumber(path, Number::shortValue);
    }

    @Override
    public List<Short> getShortList(String path) {
        return getNumberList(path, Number::shortValue);
    }

    @Override
    public Double getDouble(String path) {
        return getNumber(path, Number::doubleValue);
    }

    @Override
    public List<Double> getDoubleList(String path) {
        return getNumberList(path, Number::doubleValue);
    }

    @Override
    public Float getFloat(String path) {
        return getNumber(path, Number::floatValue);
    }

    @Override
    public List<Float> getFloatList(String path) {
        return getNumberList(path, Number::floatValue);
    }

    @Override
    public List<String> getKeys(String path) {
        ConfigurationSection section = configuration.getConfigurationSection(path);
        // Only direct child keys, in the section's order, in a new list; a missing path or a
        // non-section value gives an empty list.
        return section == null ? new ArrayList<>() : new ArrayList<>(section.getKeys(false));
    }

    @Override
    public Object get(String path) {
        return configuration.get(path);
    }

    // Null when the path holds no number
    private <T> T getNumber(String path, Function<Number, T> convert) {
        Object value = configuration.get(path);
        // A number written as quoted text, such as '5', is a String, so it also gives null.
        return value instanceof Number ? convert.apply((Number) value) : null;
    }

    // Entries that are no numbers are left out
    private <T> List<T> getNumberList(String path, Function<Number, T> convert) {
        List<T> list = new ArrayList<>();
        // The fresh default lets a missing path or a non-list value yield an empty list instead of
        // a null to loop over.
        for (Object value : configuration.getList(path, new ArrayList<>())) {
            if (value instanceof Number) {
                list.add(convert.apply((Number) value));
            }
        }
        return list;
    }
}
