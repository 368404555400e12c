/*
 * Sets up the mod. The constructor registers an AirLogicHandler instance on the Forge game event
 * bus, which runs the air rules. Only on the client distribution, it also adds a mod-bus listener.
 * That listener registers AirGuiOverlay under the id air_overlay, drawn above all other overlays.
 */
package org.example.odin.airadcreate;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Основной класс модификации Air Ad Create.
 * <p>
 * Регистрирует серверную логику воздуха и, на клиенте, HUD-оверлей.
 */
@Mod(AirAdCreate.MOD_ID)
public class AirAdCreate {
    public static final String MOD_ID = "air_adcreate";
    public static final String VERSION = "1.1";

    public AirAdCreate() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        MinecraftForge.EVENT_BUS.register(new AirLogicHandler());

        if (FMLEnvironment.dist == Dist.CLIENT) {
            eventBus.addListener(this::onRegisterOverlays);
        }
    }

    public void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("air_overlay", new AirGuiOverlay());
    }
}
