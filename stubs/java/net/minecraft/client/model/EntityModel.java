// Stand-in for Minecraft 1.20.1 (not the game's code), client side: an entity model; it only holds its root part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public final ModelPart root;

    protected EntityModel(ModelPart root) {
        this.root = root;
    }
}
