// Stand-in for Forge's registry.
package net.minecraftforge.registries;
import net.minecraft.resources.ResourceLocation;
public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);
    void register(ResourceLocation key, V value);
}
