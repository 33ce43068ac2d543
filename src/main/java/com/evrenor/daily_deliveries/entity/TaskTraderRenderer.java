/*
 * Draws each TaskTraderEntity with a VillagerModel baked from a ModelLayers entry and a 0.5 shadow
 * radius. The same texture under the daily_deliveries namespace is returned for every entity.
 */
package com.evrenor.daily_deliveries.entity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TaskTraderRenderer extends MobRenderer<TaskTraderEntity, VillagerModel<TaskTraderEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("daily_deliveries", "textures/entity/task_trader.png");

    public TaskTraderRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(TaskTraderEntity entity) {
        return TEXTURE;
    }
}
