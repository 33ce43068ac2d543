/*
 * A mob that turns a task ticket into a delivery job. When a player uses the ticket item on it,
 * server code takes one ticket, draws a random task from TaskJsonManager and drops a task item
 * whose tag stores the task's coordinates, urgency, resources and rewards. It then places one of
 * three delivery-point blocks at those coordinates, messages the player and ends with particles,
 * m_146870_ and a sound. Its goals make it stroll, look at players and keep away from monsters,
 * and damage taken on the server adds a panic goal.
 */
package com.evrenor.daily_deliveries.entity;

import com.evrenor.daily_deliveries.registry.ModBlocks;
import com.evrenor.daily_deliveries.registry.ModItems;
import com.evrenor.daily_deliveries.tasks.Task;
import com.evrenor.daily_deliveries.tasks.TaskJsonManager;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TaskTraderEntity extends PathfinderMob {

    private static final Random RANDOM = new Random();

    /**
     * Runs for each trader built by the TaskTraderEntity::new factory in ModEntities; the result
     * of m_21573_ is cast to GroundPathNavigation so two of its flags can be set to true.
     */
    public TaskTraderEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);

        this.m_21530_();
        ((GroundPathNavigation)this.m_21573_()).m_26477_(true);
        ((GroundPathNavigation)this.m_21573_()).m_148214_(true);
    }

    @Override
    protected void m_8099_() {
        // Goals are numbered 0 to 5. The avoid goal flees any Monster within 8 blocks at 0.6 walk
        // and sprint speed, and both stroll goals move at speed 0.5.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Monster.class, 8.0F, 0.6D, 0.6D));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.5D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.5D));
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 vec3, InteractionHand hand) {
        var stack = player.m_21120_(hand);

        // Only the ticket item starts a task; any other held stack falls through to the superclass
        // call at the end.
        if (stack.m_41720_() == ModItems.TASK_TICKET_ITEM.get()) {
            // The casts to ServerPlayer and ServerLevel below are only reached when f_46443_ is
            // false.
            if (!this.m_9236_().f_46443_) {
                stack.m_41774_(1); // consume ticket

                // create a new task for the player
                Task task = TaskJsonManager.getRandomTask((ServerPlayer) player);

                // create task item and drop it at the trader's position
                ItemStack deliveryItem = createTaskItem(task);
                this.m_19983_(deliveryItem);

                // spawn delivery point in world
                spawnDeliveryPoint((ServerLevel) this.m_9236_(), task.getX(), task.getY(), task.getZ(), player);

                // notify player
                player.m_213846_(Component.m_237110_("task.new",
                                Component.m_237115_(task.isUrgent() ? "task.urgent" : "task.regular")
                                        .m_130940_(task.isUrgent() ? ChatFormatting.RED : ChatFormatting.GREEN),
                                task.getX(), task.getY(), task.getZ())
                        .m_130940_(ChatFormatting.WHITE));

                // cosmetic effects for trader disappearance
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123759_,
                        this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                        10, 0.5, 0.5, 0.5, 0.05);

                // The sound after this call still reads this entity's coordinates.
                this.m_146870_();

                // play a sound
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12509_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            }
            // A ticket always yields SUCCESS, even when the guard above skipped the work.
            return InteractionResult.SUCCESS;
        }

        return super.m_7111_(player, vec3, hand);
    }

    /**
     * Builds the DAILY_TASK_ITEM stack that carries the task: integer X, Y and Z, boolean Urgent,
     * and Resources and Rewards lists holding one compound per stack, each filled by m_41739_, in
     * the task's own order. An empty collection still stores an empty list.
     */
    private ItemStack createTaskItem(Task task) {
        ItemStack stack = new ItemStack(ModItems.DAILY_TASK_ITEM.get());
        var tag = stack.m_41784_();
        tag.m_128405_("X", task.getX());
        tag.m_128405_("Y", task.getY());
        tag.m_128405_("Z", task.getZ());
        tag.m_128379_("Urgent", task.isUrgent());

        ListTag resourcesTag = new ListTag();
        for (ItemStack resource : task.getResources()) {
            CompoundTag rTag = new CompoundTag();
            resource.m_41739_(rTag);
            resourcesTag.add(rTag);
        }
        tag.m_128365_("Resources", resourcesTag);

        ListTag rewardsTag = new ListTag();
        for (ItemStack reward : task.getRewards()) {
            CompoundTag rTag = new CompoundTag();
            reward.m_41739_(rTag);
            rewardsTag.add(rTag);
        }
        tag.m_128365_("Rewards", rewardsTag);
        return stack;
    }

    private void spawnDeliveryPoint(ServerLevel level, int x, int y, int z, Player player) {
        // Randomly choose point type
        int chance = RANDOM.nextInt(100);
        BlockPos pos = new BlockPos(x, y, z);

        if (chance < 10) { // 10% crate magic
            level.m_7731_(pos, ModBlocks.MAGIC_DELIVERY_POINT.get().m_49966_(), 3);
            player.m_213846_(Component.m_237115_("task.magic_point"));
        } else if (chance < 40) { // 30% crate golden
            level.m_7731_(pos, ModBlocks.GOLDEN_DELIVERY_POINT.get().m_49966_(), 3);
            player.m_213846_(Component.m_237115_("task.golden_point"));
        } else { // 60% crate default
            level.m_7731_(pos, ModBlocks.DELIVERY_POINT.get().m_49966_(), 3);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    // Attributes / stats for the entity
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D) // speed
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Each hit handled on the server registers a PanicGoal at speed 1.2 under number 1 and
        // plays a sound. The damage is always passed to the superclass, whose result is returned.
        if (!this.m_9236_().f_46443_) {
            // run away
            this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2D));

            // play panic sound
            this.m_5496_(SoundEvents.f_12507_, 1.0F, 1.0F);
        }

        return super.m_6469_(source, amount);
    }
}
