// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
public class Entity {
    public int f_19797_;
    public final List<String> messages = new ArrayList<>();
    private final Level level;
    private final double y;
    private final UUID uuid = UUID.randomUUID();
    private final SynchedEntityData data = new SynchedEntityData();
    public Entity(Level level, double y) { this.level = level; this.y = y; }
    public double m_20186_() { return y; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public SynchedEntityData m_20088_() { return data; }
    public DamageSources m_269291_() { return new DamageSources(); }
    /**
     * Messages are kept in messages here, whereas Minecraft's base entity discards them.
     */
    public void m_213846_(Component message) { messages.add(message.toString()); }
}
