// Stand-in for Minecraft 1.20.1 (not the game's code), client side: a baked model part; nothing is drawn here.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}
