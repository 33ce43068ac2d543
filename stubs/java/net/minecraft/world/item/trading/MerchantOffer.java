// Stand-in for Minecraft 1.20.1 (not the game's code): a villager's offer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public record MerchantOffer(ItemStack getBaseCostA, ItemStack getResult, int getMaxUses, int getXp, float getPriceMultiplier) {
    @Override
    public String toString() {
        return getBaseCostA + " -> " + getResult + " (" + getMaxUses + " uses, " + getXp + " xp)";
    }
}
