// Stand-in of the Bukkit API: values by dotted path; nested maps are sections, keys are strings.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		Object value = values.get(dot < 0 ? path : path.substring(0, dot));
		if (dot < 0) return value;
		return value instanceof ConfigurationSection ? ((ConfigurationSection) value).get(path.substring(dot + 1)) : null;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) values.remove(path);
			else values.put(path, value instanceof Map ? of((Map<?, ?>) value) : value);
			return;
		}
		String key = path.substring(0, dot);
		// A null value still creates missing sections here, where Bukkit returns without change.
		if (!(values.get(key) instanceof ConfigurationSection)) values.put(key, new ConfigurationSection());
		((ConfigurationSection) values.get(key)).set(path.substring(dot + 1), value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public List<?> getList(String path, List<?> def) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : def;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		for (Object value : getList(path, Collections.emptyList())) list.add(String.valueOf(value));
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/**
	 * deep is ignored: only direct keys are given, where Bukkit with true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(values.keySet()); }

	private static ConfigurationSection of(Map<?, ?> map) {
		ConfigurationSection section = new ConfigurationSection();
		section.setValues(map);
		return section;
	}

	protected void setValues(Map<?, ?> map) {
		values.clear();
		map.forEach((key, value) -> values.put(String.valueOf(key), value instanceof Map ? of((Map<?, ?>) value) : value));
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
		return map;
	}
}
