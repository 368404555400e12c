// Example host: loads the mod, ticks a player in a world and draws the HUD.
package org.example.odin.airadcreate;
import com.simibubi.create.content.equipment.armor.BacktankItem;
import com.simibubi.create.content.equipment.armor.DivingHelmetItem;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
/**
 * Drives the mod outside the game through the stub classes. Each helper takes the event bus as a
 * parameter, so the tests can pass their own bus instead of the global one.
 */
public class AirAdCreateExample {
    /**
     * Expects five arguments: dimension name, height, gear, tank amount and the tick count to stop
     * at, for example the_nether 64 none 0 600. load runs first, so the mod is constructed and its
     * overlays are collected before the player joins on the global bus.
     */
    public static void main(String[] args) {
        RegisterGuiOverlaysEvent overlays = load(Dist.CLIENT);
        LocalPlayer player = join(MinecraftForge.EVENT_BUS, args[0], Double.parseDouble(args[1]), args[2], Long.parseLong(args[3]));
        // seen counts the messages already printed, so each pass prints only the ones the latest
        // tick added. The loop ends once the player's tick counter reaches the requested count,
        // and a count of zero or less runs no tick.
        for (int ticks = Integer.parseInt(args[4]), seen = 0; player.f_19797_ < ticks; ) {
            tick(MinecraftForge.EVENT_BUS, player);
            for (; seen < player.messages.size(); seen++) System.out.println("tick " + player.f_19797_ + ": " + player.messages.get(seen));
        }
        System.out.println(state(player));
        // Renders each collected overlay once and prints its recorded draw calls in order.
        hud(player, overlays.overlays.values()).calls.forEach(System.out::println);
    }
    static RegisterGuiOverlaysEvent load(Dist dist) {
        // The side is set before the mod is constructed and before the overlay event is posted, so
        // both run with the chosen side. The tests expect no overlay after a server load.
        FMLEnvironment.dist = dist;
        new AirAdCreate();
        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();
        // Whatever listens on the mod bus fills the event's overlay map, and the map is returned
        // as it is.
        FMLJavaModLoadingContext.get().getModEventBus().post(overlays);
        return overlays;
    }
    static GuiGraphics hud(LocalPlayer player, Iterable<IGuiOverlay> overlays) {
        // Points the client singleton at this player before drawing, which is the only way this
        // helper hands the player to the overlays.
        Minecraft.m_91087_().f_91074_ = player;
        GuiGraphics graphics = new GuiGraphics();
        // Each overlay draws with no gui object, partial tick 0 and a 480 by 270 screen, in the
        // collection's order, and all calls go into one list.
        overlays.forEach(overlay -> overlay.render(null, graphics, 0, 480, 270));
        return graphics;
    }
    static LocalPlayer join(IEventBus bus, String dimension, double y, String gear, long amount) {
        // The name picks one of the three level keys. A name missing from the map gives a null key
        // rather than an error.
        LocalPlayer player = new LocalPlayer(new Level(Map.of("overworld", Level.f_46428_, "the_nether", Level.f_46429_, "the_end", Level.f_46430_).get(dimension)), y);
        // Any other gear name, such as none, leaves the player bare.
        switch (gear) {
            case "water_breathing" -> player.effects.add(MobEffects.f_19608_);
            case "create", "netherite_create" -> {
                String metal = gear.equals("create") ? "copper" : "netherite";
                player.items.put(EquipmentSlot.HEAD, stack("create", metal + "_diving_helmet"));
                player.items.put(EquipmentSlot.CHEST, stack("create", metal + "_backtank"));
                // The amount is cast to int, so a value beyond the int range wraps. The chest tag
                // is created on first access and kept.
                player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128405_("Air", (int) amount);
            }
            case "ad_astra" -> {
                // Indices 2 to 5 are FEET, LEGS, CHEST and HEAD in the stub enum. So all four
                // armour slots get a suit piece, each a new item registered under the same id.
                for (int i = 2; i < 6; i++) player.items.put(EquipmentSlot.values()[i], stack("ad_astra", "space_suit"));
                // Unlike the backtank, the amount is stored as a long in the first compound of a
                // StoredFluids list under BotariumData, which is the layout state reads back.
                CompoundTag fluid = new CompoundTag(), botarium = new CompoundTag();
                fluid.m_128356_("Amount", amount);
                ListTag fluids = new ListTag();
                fluids.add(fluid);
                botarium.put("StoredFluids", fluids);
                player.m_6844_(EquipmentSlot.CHEST).m_41784_().put("BotariumData", botarium);
            }
        }
        // Posted after the gear is in place, so join listeners see the final equipment and
        // effects.
        bus.post(new EntityJoinLevelEvent(player, player.m_9236_()));
        return player;
    }
    static ItemStack stack(String namespace, String path) {
        // The item class follows the path suffix, so both metal prefixes still give a backtank or
        // helmet that instanceof checks recognise.
        Item item = path.endsWith("backtank") ? new BacktankItem() : path.endsWith("diving_helmet") ? new DivingHelmetItem() : new Item();
        // Registered so the stack's description id can be built from namespace and path.
        ForgeRegistries.ITEMS.register(new ResourceLocation(namespace, path), item);
        return new ItemStack(item);
    }
    static void tick(IEventBus bus, LocalPlayer player) {
        // Both counters move before the events, so listeners see the new tick. START is always
        // posted before END.
        player.f_19797_++;
        player.m_9236_().gameTime++;
        bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }
    static String state(LocalPlayer player) {
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        // A backtank reports its int Air, another chest item with a tag reports the long Amount of
        // its first stored fluid, and an untagged or empty chest gives -. Type 10 asks for a list
        // of compounds.
        Object tank = chest.m_41720_() instanceof BacktankItem ? chest.m_41784_().m_128451_("Air") : chest.m_41782_() ? chest.m_41783_().m_128469_("BotariumData").m_128437_("StoredFluids", 10).m_128728_(0).m_128454_("Amount") : "-";
        // A freshly joined unprotected player reads air=10 timer=0 health=20.0 tank=-.
        return "air=" + player.m_20088_().m_135370_(AirLogicHandler.CUSTOM_AIR) + " timer=" + player.m_20088_().m_135370_(AirLogicHandler.AIR_TIMER) + " health=" + player.health + " tank=" + tank;
    }
}
