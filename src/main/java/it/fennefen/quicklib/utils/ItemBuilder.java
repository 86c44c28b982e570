/*
 * Collects a name, material, lore, amount and damage, then turns them into a Bukkit ItemStack with
 * a display name and lore colour-formatted using a chosen code character. The values come from
 * chained setters, from a Configuration path with the subkeys name, material, lore, amount and
 * damage, or from a ConfigurationSection with the same keys. Placeholders go to both the name and
 * the lore before build.
 */
package it.fennefen.quicklib.utils;

import it.fennefen.quicklib.configuration.Configuration;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private Message name;
	private Material material;
	private MultiLineMessage lore;
	private int amount;
	private short damage;

	/**
	 * Only amount and damage get defaults, 1 and 0; name, material and lore stay null until they
	 * are set.
	 */
	public ItemBuilder() {
		amount = 1;
		damage = 0;
	}

	public ItemBuilder(Configuration config, String path) {
		this.name = config.getMessage(path + ".name");
		this.material = Material.valueOf(config.getString(path + ".material"));
		this.lore = config.getMultiLineMessage(path + ".lore");
		this.amount = config.getInteger(path + ".amount");
		this.damage = config.getInteger(path + ".damage").shortValue();
	}

	public ItemBuilder name(String name) {
		this.name = new Message(name);
		return this;
	}

	public ItemBuilder name(Message name) {
		this.name = name;
		return this;
	}

	public ItemBuilder material(Material material) {
		this.material = material;
		return this;
	}

	public ItemBuilder material(String material) {
		this.material = Material.valueOf(material);
		return this;
	}

	public ItemBuilder lore(String... lore) {
		this.lore = new MultiLineMessage(Arrays.asList(lore));
		return this;
	}

	public ItemBuilder lore(List<String> lore) {
		this.lore = new MultiLineMessage(lore);
		return this;
	}

	public ItemBuilder lore(MultiLineMessage lore) {
		this.lore = lore;
		return this;
	}

	public ItemBuilder amount(int amount) {
		this.amount = amount;
		return this;
	}

	public ItemBuilder damage(short damage) {
		this.damage = damage;
		return this;
	}

	/**
	 * Both name and lore must already be set, because each one receives the placeholder directly.
	 */
	public ItemBuilder addPlaceholder(String placeholder, String value) {
		name.addPlaceholder(placeholder, value);
		lore.addPlaceholder(placeholder, value);
		return this;
	}

	public ItemStack build() {
		return build('&');
	}

	/**
	 * Material must be set before this runs. The name is applied only when present, and the lore
	 * only when present and not empty.
	 */
	public ItemStack build(char colorCode) {
		ItemStack item = new ItemStack(material, amount, damage);
		ItemMeta meta = item.getItemMeta();
		if (name != null) meta.setDisplayName(name.format(colorCode).getMessage());
		if (lore != null && !lore.getMultiLineMessage().isEmpty())
			meta.setLore(lore.format(colorCode).getMultiLineMessage());

		item.setItemMeta(meta);
		return item;
	}

	public static ItemBuilder create() {
		return new ItemBuilder();
	}

	public static ItemBuilder fromConfig(Configuration config, String path) {
		// The name and lore are colour-formatted with '&' as they are read, and build formats them
		// again.
		return create().name(config.getMessage(path + ".name").format('&').getMessage())
				.material(Material.valueOf(config.getString(path + ".material")))
				.lore(config.getMultiLineMessage(path + ".lore").format('&').getMultiLineMessage())
				.amount(config.getInteger(path + ".amount"))
				.damage(config.getShort(path + ".damage"));
	}

	public static ItemBuilder fromConfig(ConfigurationSection config) {
		// Keys are read relative to the section, and the damage int is narrowed to a short, so
		// 40000 becomes -25536.
		return create().name(Message.format(config.getString("name"), '&'))
				.material(Material.valueOf(config.getString("material")))
				.lore(MultiLineMessage.format(config.getStringList("lore"), '&'))
				.amount(config.getInt("amount"))
				.damage((short) config.getInt("damage"));
	}

}
