// Stand-in for Minecraft's level.
package net.minecraft.world.level;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public class Level {
    public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether"), f_46430_ = key("the_end");
    public boolean f_46443_;
    private final ResourceKey<Level> dimension;
    public long gameTime;
    /**
     * Built from just a dimension key, unlike Minecraft's abstract level.
     */
    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    private static ResourceKey<Level> key(String path) { return new ResourceKey<>(new ResourceLocation("minecraft", path)); }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public long m_46467_() { return gameTime; }
}
