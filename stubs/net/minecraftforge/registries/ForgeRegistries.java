// Stand-in for Forge's registries.
package net.minecraftforge.registries;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>() {
        private final Map<Item, ResourceLocation> keys = new HashMap<>();
        public ResourceLocation getKey(Item item) { return keys.get(item); }
        // Registration is open at any time and repeats are allowed, whereas Forge freezes
        // registries and rejects repeats.
        public void register(ResourceLocation key, Item item) { keys.put(item, key); }
    };
}
