/*
 * Holds one lottery entry: an item stack, a permission string, particle effects for a win and a
 * loss, sounds for buying, winning and losing, a price, a reward amount and a percent chance. The
 * constructor sets every field, the getters return them unchanged, and isFortunate rolls the
 * chance.
 */
package it.fenbevio.lottery.utility;

import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;

public class ItemReward {
	
	private ItemStack potion;
	private String permission;
	private Effect winParticle, loseParticle;
	private Sound buySound, winSound, loseSound;
	private double price, reward;
	private int chance;
	
	public ItemReward(ItemStack potion, String permission, Effect winParticle, Effect loseParticle, Sound buySound, Sound winSound, Sound loseSound, double price, double reward, int chance) {
		this.potion = potion;
		this.permission = permission;
		this.winParticle = winParticle;
		this.loseParticle = loseParticle;
		this.buySound = buySound;
		this.winSound = winSound;
		this.loseSound = loseSound;
		this.price = price;
		this.reward = reward;
		this.chance = chance;
	}
	
	public boolean isFortunate() {
		Random r = new Random();
		// nextInt(100) gives 0 to 99, so with chance 30 the roll wins on 70 to 99, which is 30 of
		// 100 values; chance 0 never wins, and chance 100 or more always wins.
		return (r.nextInt(100) >= (100 - chance));
	}
	
	/**
	 * <b>The returned ItemStack has not been checked for any errors</b>
	 */
	public ItemStack getPotion() {
		return potion;
	}

	public String getPermission() {
		return permission;
	}

	public Effect getWinParticle() {
		return winParticle;
	}

	public Effect getLoseParticle() {
		return loseParticle;
	}

	public Sound getBuySound() {
		return buySound;
	}

	public Sound getWinSound() {
		return winSound;
	}

	public Sound getLoseSound() {
		return loseSound;
	}

	public double getPrice() {
		return price;
	}

	public double getReward() {
		return reward;
	}

	public int getChance() {
		return chance;
	}

	
	
}
