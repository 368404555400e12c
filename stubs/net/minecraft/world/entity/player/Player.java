// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public abstract class Player extends Entity {
    public final Map<EquipmentSlot, ItemStack> items = new HashMap<>();
    public final Set<MobEffect> effects = new HashSet<>();
    public boolean creative, spectator;
    public float health = 20;
    public Player(Level level, double y) { super(level, y); }
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, new ItemStack(null)); }
    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
    /**
     * Damage comes straight off health with no armour, invulnerability time or death, and the hit
     * always counts, unlike Minecraft.
     */
    public boolean m_6469_(DamageSource source, float amount) { health -= amount; return true; }
}
