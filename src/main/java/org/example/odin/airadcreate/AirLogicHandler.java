/*
 * Runs the server-side air rules for players. Joining players get CUSTOM_AIR 10 and AIR_TIMER 0.
 * At the end of each server tick, the handler decides whether the player is in danger and whether
 * they are protected. Protection comes from the f_19608_ effect or from processDetailedSuitLogic.
 * That method checks a full ad_astra armour set first, and otherwise a Create diving helmet with a
 * backtank; it drains stored gas and sends chat notices. Unprotected players in danger lose one
 * air unit per timer cycle and take damage at zero, while everyone else refills. The UUID sets and
 * the map hold per-player notice state, so messages fire once per change or are rate-limited.
 */
package org.example.odin.airadcreate;

import com.simibubi.create.content.equipment.armor.BacktankItem;
import com.simibubi.create.content.equipment.armor.DivingHelmetItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class AirLogicHandler {
    /**
     * The handler keeps CUSTOM_AIR between 0 and 10, and AIR_TIMER counts ticks toward the next
     * lost unit; the overlay reads CUSTOM_AIR on the client.
     */
    public static final EntityDataAccessor<Integer> CUSTOM_AIR = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> AIR_TIMER = SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);

    /**
     * Per-player flags keyed by UUID, so the suit-assembled and low-gas messages fire once per
     * change rather than every tick.
     */
    private final Set<UUID> wasSuitComplete = new HashSet<>();
    private final Set<UUID> lowOxygenWarned = new HashSet<>();

    private final Set<UUID> wasCreateSuitComplete = new HashSet<>();
    private final Set<UUID> lowCreateAirWarned = new HashSet<>();
    /**
     * Time of the last empty-tank message per player, shared by both suit types.
     */
    private final Map<UUID, Long> lastOxygenEmptyMessageTime = new HashMap<>();

    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof Player player) {
            try {
                player.m_20088_().m_135372_(CUSTOM_AIR, 10);
                player.m_20088_().m_135372_(AIR_TIMER, 0);
            } catch (Exception e) {
            }
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase, and only where the level's f_46443_ flag is false.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        if (player.m_7500_() || player.m_5833_()) return;

        // Danger means a height below -15 or above 250, or being in the f_46429_ or f_46430_
        // level.
        boolean inDanger = player.m_20186_() < -15 || player.m_20186_() > 250 || (player.m_9236_().m_46472_() == Level.f_46429_) || (player.m_9236_().m_46472_() == Level.f_46430_);
        // The effect check short-circuits, so while the effect is active the suit logic, its
        // messages and its gas drain are all skipped.
        boolean isProtected = player.m_21023_(MobEffects.f_19608_) || processDetailedSuitLogic(player, inDanger);

        // Read once before any update, so the damage check below sees the pre-loss value: the tick
        // that drops air from 1 to 0 deals no damage.
        int air = player.m_20088_().m_135370_(CUSTOM_AIR);

        // The timer only advances here and is not reset on leaving danger, so a partial count
        // carries over to the next exposure.
        if (inDanger && !isProtected) {
            int timer = player.m_20088_().m_135370_(AIR_TIMER) + 1;

            // Ticks per lost unit are 200 by default, 120 in f_46429_ and 40 in f_46430_, so a
            // full 10 units last 2000, 1200 or 400 ticks.
            int maxTicks = 200;
            if (player.m_9236_().m_46472_() == Level.f_46429_) maxTicks = 120;
            else if (player.m_9236_().m_46472_() == Level.f_46430_) maxTicks = 40;

            if (timer >= maxTicks) {
                if (air > 0) player.m_20088_().m_135381_(CUSTOM_AIR, air - 1);
                timer = 0;
            }
            player.m_20088_().m_135381_(AIR_TIMER, timer);
        } else {
            // Refills one unit on every 30th f_19797_ value, capped at 10, so an empty bar is full
            // again within 300 ticks.
            if (air < 10 && player.f_19797_ % 30 == 0) {
                player.m_20088_().m_135381_(CUSTOM_AIR, air + 1);
            }
        }

        // Deals 2.0 damage every 40 ticks while air is empty and the player is in danger and
        // unprotected.
        if (air <= 0 && player.f_19797_ % 40 == 0 && inDanger && !isProtected) {
            player.m_6469_(player.m_269291_().m_269063_(), 2.0f);
        }
    }

    /**
     * Returns whether the worn suit protects the player this tick. A complete ad_astra set returns
     * before the Create check is reached. If neither suit applies, the method returns false after
     * an occasional warning.
     */
    private boolean processDetailedSuitLogic(Player player, boolean inDanger) {
        UUID uuid = player.m_20148_();
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);

        int adAstraCount = 0;
        // Counts armour-type slots whose item registry namespace is ad_astra; only a count of 4
        // makes a complete suit.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack stack = player.m_6844_(slot);
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                if (id != null && id.m_135827_().equals("ad_astra")) adAstraCount++;
            }
        }

        boolean currentSuitComplete = (adAstraCount == 4);
        long currentOxygen = getOxygenAmount(chest);

        if (currentSuitComplete) {
            // The notice fires on the first tick the set is complete with gas. If the tank is
            // empty then, the flag is still set, so no notice follows until the set is broken
            // again.
            if (!wasSuitComplete.contains(uuid) && currentOxygen > 0) {
                player.m_213846_(Component.m_237113_("§a[Ad Astra] §fКомплект скафандра успешно собран!"));
            }
            wasSuitComplete.add(uuid);

            // The low warning fires once while gas is 1 to 100. It is re-armed only above 100, so
            // draining to 0 does not re-arm it.
            if (currentOxygen <= 100 && currentOxygen > 0) {
                if (!lowOxygenWarned.contains(uuid)) {
                    player.m_213846_(Component.m_237113_("§6[Ad Astra] §cМало кислорода в баллоне!"));
                    lowOxygenWarned.add(uuid);
                }
            } else if (currentOxygen > 100) {
                lowOxygenWarned.remove(uuid);
            }

            // In danger, one unit is drawn every 15th tick, and that tick's protection is whether
            // the draw succeeded; on other ticks protection is whether any gas remains.
            if (inDanger && player.f_19797_ % 15 == 0) {
                boolean hasConsumed = consumeOxygen(player, chest, 1);
                handleEmptyTankMessage(player, hasConsumed, "§4[Ad Astra] Кислород полностью исчерпан!");
                return hasConsumed;
            }
            return currentOxygen > 0;
        } else {
            wasSuitComplete.remove(uuid);
        }

        boolean hasCreateHelmet = head.m_41720_() instanceof DivingHelmetItem;
        boolean hasCreateBacktank = chest.m_41720_() instanceof BacktankItem;

        if (hasCreateHelmet && hasCreateBacktank) {
            // The backtank's int Air tag, the same value the overlay gauge shows.
            int createAir = chest.m_41784_().m_128451_("Air");

            if (!wasCreateSuitComplete.contains(uuid) && createAir > 0) {
                player.m_213846_(Component.m_237113_("§b[Create] §fГерметичный костюм подключен. Давление в норме."));
            }
            wasCreateSuitComplete.add(uuid);

            if (createAir <= 100 && createAir > 0) {
                if (!lowCreateAirWarned.contains(uuid)) {
                    player.m_213846_(Component.m_237113_("§b[Create] §eВнимание: Низкое давление в баллоне!"));
                    lowCreateAirWarned.add(uuid);
                }
            } else if (createAir > 100) {
                lowCreateAirWarned.remove(uuid);
            }

            if (inDanger) {
                // Drain intervals of 20, 13 or 7 ticks follow the danger levels; a tank with Air
                // 900 lasts 6300 ticks in f_46430_.
                int consumeInterval = 20;
                if (player.m_9236_().m_46472_() == Level.f_46429_) consumeInterval = 13;
                else if (player.m_9236_().m_46472_() == Level.f_46430_) consumeInterval = 7;

                if (player.f_19797_ % consumeInterval == 0) {
                    if (createAir > 0) {
                        chest.m_41784_().m_128405_("Air", createAir - 1);
                        // Clearing the timestamp lets the next empty-tank message appear at once.
                        lastOxygenEmptyMessageTime.remove(uuid);
                        return true;
                    } else {
                        handleEmptyTankMessage(player, false, "§b[Create] §cКритическая нехватка воздуха! Баллон пуст!");
                        return false;
                    }
                }
                return createAir > 0;
            }
            // Outside danger, a worn Create suit counts as protected even with an empty tank.
            return true;
        } else {
            wasCreateSuitComplete.remove(uuid);
        }

        // Reminder every 300 ticks, only for players with no ad_astra piece and no backtank.
        if (inDanger && player.f_19797_ % 300 == 0 && adAstraCount == 0 && !hasCreateBacktank) {
            player.m_213846_(Component.m_237113_("§c[!] Вы без защиты! Срочно наденьте скафандр или баллон!"));
        }

        return false;
    }

    /**
     * Sends the message only when hasOxygen is false and either none was recorded (stored 0) or at
     * least 300 units of the m_46467_ time have passed since the last one.
     */
    private void handleEmptyTankMessage(Player player, boolean hasOxygen, String message) {
        if (!hasOxygen) {
            long currentTime = player.m_9236_().m_46467_();
            long lastTime = lastOxygenEmptyMessageTime.getOrDefault(player.m_20148_(), 0L);
            if (lastTime == 0 || currentTime - lastTime >= 300) {
                player.m_213846_(Component.m_237113_(message));
                lastOxygenEmptyMessageTime.put(player.m_20148_(), currentTime);
            }
        }
    }

    // Кислород Ad Astra хранится в первой жидкости из данных Botarium
    private long getOxygenAmount(ItemStack chest) {
        // A stack without a tag, a missing or empty StoredFluids list, or any exception yields 0;
        // list type 10 requests compound elements.
        if (chest.m_41619_() || !chest.m_41782_()) return 0;
        try {
            CompoundTag tag = chest.m_41783_();
            if (tag == null || !tag.m_128441_("BotariumData")) return 0;
            CompoundTag botarium = tag.m_128469_("BotariumData");
            ListTag fluids = botarium.m_128437_("StoredFluids", 10);
            if (fluids.isEmpty()) return 0;
            return fluids.m_128728_(0).m_128454_("Amount");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Subtracts amount from the first stored fluid only if at least that much is present, then
     * writes the edited tag back with m_41751_. A shortfall or missing data returns false without
     * writing.
     */
    private boolean consumeOxygen(Player player, ItemStack chest, long amount) {
        if (chest.m_41619_() || !chest.m_41782_()) return false;
        CompoundTag tag = chest.m_41783_().m_6426_();
        try {
            if (!tag.m_128441_("BotariumData")) return false;
            CompoundTag botarium = tag.m_128469_("BotariumData");
            ListTag fluids = botarium.m_128437_("StoredFluids", 10);
            if (fluids.isEmpty()) return false;
            CompoundTag fluid = fluids.m_128728_(0);
            long current = fluid.m_128454_("Amount");
            if (current < amount) return false;
            fluid.m_128356_("Amount", current - amount);
            chest.m_41751_(tag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
