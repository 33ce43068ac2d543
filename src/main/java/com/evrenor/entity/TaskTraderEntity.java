/*
 * A persistent wandering mob that exchanges a task ticket for a delivery task. When a player uses
 * a ticket on it, the server takes one ticket and picks a random task for that player. It drops a
 * task item carrying the task's coordinates, resources and rewards, and places a delivery point
 * block at those coordinates. It then announces the task and removes itself. Hitting it adds a
 * panic goal and plays a refusal sound before normal damage applies.
 */
package com.evrenor.entity;

import com.evrenor.data.ModDataComponents;
import com.evrenor.registry.ModBlocks;
import com.evrenor.registry.ModItems;
import com.evrenor.task.Task;
import com.evrenor.task.TaskJsonManager;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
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

        public TaskTraderEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
            super(entityType, level);
            // Keeps the trader from despawning while it waits for a player.
            this.setPersistenceRequired();
            ((GroundPathNavigation) this.getNavigation()).setCanOpenDoors(true);
            ((GroundPathNavigation) this.getNavigation()).setCanPassDoors(true);
        }

        @Override
        protected void registerGoals() {
            // Lower numbers take precedence when goals compete for the same controls: staying
            // afloat comes first, then fleeing monsters within 8 blocks, then wandering and
            // looking around.
            this.goalSelector.addGoal(0, new FloatGoal(this));
            this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Monster.class, 8.0F, 0.6D, 0.6D));
            this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.5D));
            this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
            this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
            this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.5D));
        }

        @Override
        public InteractionResult interactAt(Player player, Vec3 vec, InteractionHand hand) {
            ItemStack itemStack = player.getItemInHand(hand);

            // Only a ticket triggers the exchange; any other item falls through to the default
            // interaction.
            if (itemStack.getItem() == ModItems.TASK_TICKET_ITEM.get()) {
                // The client just reports success. The ticket is taken and the task made only on
                // the server, where the player is a ServerPlayer, which the casts below depend on.
                if (!this.level().isClientSide) {
                    itemStack.shrink(1);

                    // Генерируем новое задание
                    Task task = TaskJsonManager.getRandomTask((ServerPlayer) player);
                    ItemStack taskItem = createTaskItem(task);

                    // Спавним предмет рядом
                    this.spawnAtLocation(taskItem);

                    // Спавним точку доставки
                    spawnDeliveryPoint((ServerLevel) this.level(), task.getX(), task.getY(), task.getZ(), player);

                    // Уведомление игрока
                    player.sendSystemMessage(Component.translatable("task.new",
                                    Component.translatable(task.isUrgent() ? "task.urgent" : "task.regular")
                                            .withStyle(task.isUrgent() ? ChatFormatting.RED : ChatFormatting.GREEN),
                                    task.getX(),
                                    task.getY(),
                                    task.getZ())
                            .withStyle(ChatFormatting.WHITE));

                    // Эффекты
                    ((ServerLevel)this.level()).sendParticles(
                            ParticleTypes.POOF,
                            this.getX(), this.getY() + 1.0, this.getZ(),
                            10,
                            0.5, 0.5, 0.5,
                            0.05
                    );

                    // Убираем торговца после выдачи
                    this.discard();

                    this.level().playSound(null, this.getX(), this.getY(), this.getZ(),
                            SoundEvents.VILLAGER_YES, SoundSource.NEUTRAL, 1.0F, 1.0F);
                }
                return InteractionResult.SUCCESS;
            }
            return super.interactAt(player, vec, hand);
        }

        // Вспомогательный метод для создания предмета задания
        private ItemStack createTaskItem(Task task) {
            ItemStack taskItem = new ItemStack(ModItems.DAILY_TASK_ITEM.get());
            // The delivery point checks for exactly these three components. It compares the
            // coordinates with the clicked block's position, so the item is accepted by the block
            // that spawnDeliveryPoint places at the same x, y and z.
            taskItem.set(ModDataComponents.COORDINATES, new BlockPos(task.getX(), task.getY(), task.getZ()));
            taskItem.set(ModDataComponents.RESOURCES, task.getResources());
            taskItem.set(ModDataComponents.REWARDS, task.getRewards());
            return taskItem;
        }

        // Вспомогательный метод для спавна точки доставки
        private void spawnDeliveryPoint(ServerLevel level, int x, int y, int z, Player player) {
            // roll runs from 0 to 99: 0-9 places the magic point, 10-39 the golden one and 40-99
            // the plain one. Only the first two tell the player which kind was placed.
            int roll = RANDOM.nextInt(100);
            BlockPos pos = new BlockPos(x, y, z);

            if (roll < 10) { // 10% шанс
                // Flag 3 notifies neighbours and sends the change to clients; whatever block stood
                // at the position is replaced.
                level.setBlock(pos, ModBlocks.MAGIC_DELIVERY_POINT.get().defaultBlockState(), 3);
                player.sendSystemMessage(Component.translatable("task.magic_point"));
            } else if (roll < 40) { // 30% шанс
                level.setBlock(pos, ModBlocks.GOLDEN_DELIVERY_POINT.get().defaultBlockState(), 3);
                player.sendSystemMessage(Component.translatable("task.golden_point"));
            } else { // 60% шанс
                level.setBlock(pos, ModBlocks.DELIVERY_POINT.get().defaultBlockState(), 3);
            }
        }

        @Override
        protected void defineSynchedData(SynchedEntityData.Builder builder) {
            // Adds no synced fields of its own; only the parent's data is registered.
            super.defineSynchedData(builder);
        }

        public static AttributeSupplier.Builder createAttributes() {
            // Sets 20 health and 0.3 movement speed on top of the standard mob attributes.
            return Mob.createMobAttributes()
                    .add(Attributes.MAX_HEALTH, 20.0D)
                    .add(Attributes.MOVEMENT_SPEED, 0.3D);
        }

        @Override
        public boolean hurt(DamageSource source, float amount) {
            if (!this.level().isClientSide) {
                // On the server, any damage adds a panic goal at priority 1 that makes the trader
                // run at 1.2 times speed; super still applies the damage and returns its result.
                this.goalSelector.addGoal(1, new PanicGoal(this, 1.2D));
                this.playSound(SoundEvents.VILLAGER_NO, 1.0F, 1.0F);
            }
            return super.hurt(source, amount);
        }
    }
