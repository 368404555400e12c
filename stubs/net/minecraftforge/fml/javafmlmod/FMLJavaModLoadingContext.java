// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml.javafmlmod;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
public class FMLJavaModLoadingContext {
    /**
     * One bus is shared by every caller, whereas Forge gives each mod its own.
     */
    private static final IEventBus MOD_BUS = new EventBus();
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    public IEventBus getModEventBus() { return MOD_BUS; }
}
