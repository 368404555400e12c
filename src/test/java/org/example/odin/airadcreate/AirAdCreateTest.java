/*
 * Checks the air logic through the example helpers, with each test posting join and tick events to
 * a private bus that holds its own AirLogicHandler. after ticks a player, then returns its state
 * line followed by the 13-character start of every message received so far, so earlier messages
 * appear in later results. hud renders only a new AirGuiOverlay and returns its recorded calls.
 * Only the first test goes through load and the global bus.
 */
package org.example.odin.airadcreate;
import static org.example.odin.airadcreate.AirAdCreateExample.*;
import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import org.junit.jupiter.api.Test;
class AirAdCreateTest {
    final IEventBus bus = new EventBus();
    /**
     * JUnit builds a new instance for each test method, so every test gets a fresh handler and
     * bus.
     */
    AirAdCreateTest() { bus.register(new AirLogicHandler()); }
    LocalPlayer join(String dimension, double y, String gear, long amount) { return AirAdCreateExample.join(bus, dimension, y, gear, amount); }
    String after(LocalPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) tick(bus, player);
        // substring needs each message to be at least 13 characters long.
        return state(player) + player.messages.stream().map(message -> message.substring(0, 13)).toList();
    }
    static List<String> hud(LocalPlayer player) { return AirAdCreateExample.hud(player, List.of(new AirGuiOverlay())).calls; }
    @Test
    void loadingRegistersTheLogicAndOnlyOnTheClientTheOverlay() {
        // A server load must register no overlay at all.
        assertEquals("{}", load(Dist.DEDICATED_SERVER).overlays.toString());
        assertInstanceOf(AirGuiOverlay.class, load(Dist.CLIENT).overlays.get("air_overlay"));
        // This join uses the global bus and must give the starting air of 10 after loading.
        assertEquals(10, AirAdCreateExample.join(MinecraftForge.EVENT_BUS, "overworld", 64, "none", 0).m_20088_().m_135370_(AirLogicHandler.CUSTOM_AIR));
    }
    @Test
    void unprotectedInTheNetherLosesAirEvery120TicksIsWarnedEvery300AndDrowns() {
        LocalPlayer player = join("the_nether", 64, "none", 0);
        assertEquals("air=10 timer=119 health=20.0 tank=-[]", after(player, 119));
        // 481 more ticks make 600 in all. At one air per 120 ticks that is 10 − 5 = 5, with one
        // warning each at 300 and 600 ticks.
        assertEquals("air=5 timer=0 health=20.0 tank=-[§c[!] Вы без , §c[!] Вы без ]", after(player, 481));
        player.m_20088_().m_135381_(AirLogicHandler.CUSTOM_AIR, 0);
        // With air forced to 0, one 2-point hit has landed by timer 79, and the tick that brings
        // the timer to 80 lands the next.
        assertTrue(after(player, 79).startsWith("air=0 timer=79 health=18.0"));
        assertTrue(after(player, 1).startsWith("air=0 timer=80 health=16.0"));
    }
    @Test
    void createSuitProtectsUsesAirEvery20TicksAndWarnsOfLowPressureOnceUntilRefilledAbove100() {
        // Runs twice with new players on the same handler, so no state may carry over from the
        // first player.
        for (int i = 0; i < 2; i++) {
            LocalPlayer player = join("overworld", 300, "create", 100);
            // 380 ticks at one air per 20 use 19, leaving 100 − 19 = 81, with two Create messages.
            assertEquals("air=10 timer=0 health=20.0 tank=81[§b[Create] §f, §b[Create] §e]", after(player, 380));
            // Refilling to 101 and then dropping to 1 must bring a third low-pressure warning.
            for (int amount : new int[] {101, 1}) {
                player.m_6844_(EquipmentSlot.CHEST).m_41784_().m_128405_("Air", amount);
                after(player, 1);
            }
            assertEquals("air=10 timer=0 health=20.0 tank=1[§b[Create] §f, §b[Create] §e, §b[Create] §e]", after(player, 0));
        }
    }
    @Test
    void adAstraSuitProtectsAndWritesBackTheOxygenItUsesEvery15Ticks() {
        // 210 ticks at one unit per 15 use 14, so 86 of the 100 is written back, and a second
        // player repeats it.
        for (int i = 0; i < 2; i++) assertEquals("air=10 timer=0 health=20.0 tank=86[§a[Ad Astra] , §6[Ad Astra] ]", after(join("the_nether", 64, "ad_astra", 100), 210));
    }
    @Test
    void hudDrawsABubbleAnAirAndTheGaugeInItsMetalRedAtUpTo15() {
        LocalPlayer player = join("overworld", 64, "netherite_create", 135);
        player.m_20088_().m_135381_(AirLogicHandler.CUSTOM_AIR, 3);
        // low wears netherite with 135 and air 3, while high wears copper with 136 in the nether.
        List<String> low = hud(player), high = hud(join("the_nether", 64, "create", 136));
        assertEquals("blit minecraft:textures/gui/icons.png 306 221 16 18 9 9", low.get(2));
        // The gauge fill colour differs by metal. 135 shows 15.0% in red and 136 shows 15.1% in
        // white.
        assertEquals(List.of(3, 11, 10, 18), List.of(low.indexOf("fill 21 21 53 119 ff1a1516"), low.indexOf("text 15.0% 28 77 ffff5555"), high.indexOf("fill 21 21 53 119 ff5d311e"), high.indexOf("text 15.1% 28 77 ffffffff")));
    }
    @Test
    void zonesSetTheRateWhileSafeGroundAndWaterBreathingRegainEvery30Ticks() {
        // Heights -16 and 251 in the overworld lose one air in 200 ticks.
        for (LocalPlayer player : List.of(join("overworld", -16, "none", 0), join("overworld", 251, "none", 0))) assertEquals("air=9 timer=0 health=20.0 tank=-[]", after(player, 200));
        for (LocalPlayer player : List.of(join("overworld", -15, "none", 0), join("the_end", 64, "water_breathing", 0))) {
            player.m_20088_().m_135381_(AirLogicHandler.CUSTOM_AIR, 5);
            // Height -15 and water breathing in the End both regain one air in 30 ticks, from 5 to
            // 6.
            assertEquals("air=6 timer=0 health=20.0 tank=-[]", after(player, 30));
        }
    }
    @Test
    void creativeSpectatorClientSideAndTheStartPhaseAreLeftAlone() {
        LocalPlayer creative = join("the_end", 64, "none", 0), spectator = join("the_end", 64, "none", 0), client = join("the_end", 64, "none", 0), started = join("the_end", 64, "none", 0);
        creative.creative = spectator.spectator = client.m_9236_().f_46443_ = true;
        // Only START events are posted, with the tick counter stepped by hand, so after with 0
        // ticks just reads the state.
        for (started.f_19797_ = 1; started.f_19797_ <= 40; started.f_19797_++) bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, started));
        for (LocalPlayer player : List.of(creative, spectator, client, started)) assertEquals("air=10 timer=0 health=20.0 tank=-[]", after(player, player == started ? 0 : 40));
        // A creative player gets no HUD calls.
        assertEquals(List.of(), hud(creative));
    }
    @Test
    void emptyBacktankLeavesThePlayerUnprotectedAndIsToldOnceIn300Ticks() {
        for (int i = 0; i < 2; i++) {
            LocalPlayer player = join("the_end", 64, "create", 0);
            // 307 ticks drain air to 3 with a single message, and one more tick brings the second.
            assertEquals("air=3 timer=27 health=20.0 tank=0[§b[Create] §c]", after(player, 307));
            assertEquals("air=3 timer=28 health=20.0 tank=0[§b[Create] §c, §b[Create] §c]", after(player, 1));
        }
    }
}
